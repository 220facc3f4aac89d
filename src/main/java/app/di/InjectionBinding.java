package app.di;

import app.componententry.ComponentEntryPoint;
import app.componentmarker.GeneratedComponentMarker;

/**
 * Has no members; all it carries is the two interfaces.
 */
public final class InjectionBinding implements
    ComponentEntryPoint,
    GeneratedComponentMarker {
}
