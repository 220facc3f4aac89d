/*
 * Holds a ROM type with an optional name and version. Only type 1 prints the name and version. The
 * two-string constructor sets type 0, so objects built with it print in the default Object form.
 */
package com.obdarel.sdk.pri_mini;

public final class RomInfo extends Object {

    public final int type;

    public String name;
    public String version;

    public RomInfo(int paramInt)
    {
        this.type = paramInt;
    }

    public RomInfo(String paramString1, String paramString2)
    {
        this.type = 0;
        this.name = paramString1;
        this.version = paramString2;
    }

    public final String toString()
    {
        switch (this.type)
        {
            default:
                return super.toString();
            case 1:
                return "RomInfo{name=" + this.name + ", version=" + this.version + "}";
        }
    }
}
