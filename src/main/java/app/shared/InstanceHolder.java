package app.shared;

import app.component.SharedComponent;

public abstract class InstanceHolder {
    /**
     * One SharedComponent is created when this class loads, and every caller shares it.
     */
    public static final SharedComponent instance = new SharedComponent();
}
