/*
 * Holds one value with the time it was stored and expires it lazily when read. A negative ttl
 * keeps the value forever, while a ttl of zero or an age beyond ttl clears it.
 */
package com.obdarel.sdk.pri_mini;

/*
 保存一个值及其保存时间 ttl 为负时永不过期 为 0 时视为已过期
 */
public final class ExpiringValue
{
	public long ttl;
	public long storedAt;
	public Object value;

	public final synchronized Object getValue()
	{
		if (this.value == null) {
			return null;
		}

		if (this.ttl < 0L) {
			return this.value;
		}

		if ((this.ttl != 0L) &&
				(Math.abs(System.currentTimeMillis() - this.storedAt) <= this.ttl)) {
			return this.value;
		}

		this.value = null;
		return null;
	}

	public final synchronized void setValue(String paramString)
	{
		if (paramString == null) {
			return;
		}

		this.value = paramString;
		this.storedAt = System.currentTimeMillis();
		// setValue always sets ttl to -1, so values stored through it never expire.
		this.ttl = -1L;
	}
}
