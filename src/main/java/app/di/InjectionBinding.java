/*
 * Component type with no members of its own that combines ComponentEntryPoint with
 * GeneratedComponent.
 */
package app.di;

import app.componententry.ComponentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class InjectionBinding implements
    ComponentEntryPoint,
    GeneratedComponent {
}
