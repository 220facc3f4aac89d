/*
 * A single ComponentFactory whose create call is routed by an integer kind to one of three static
 * methods, each given the two stored objects and the component container. The kind passed to the
 * constructor picks the route, so the two objects must have the types that route casts them to.
 */
package app.firebase.components;

import com.google.firebase.appcheck.playintegrity.FirebaseAppCheckPlayIntegrityRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentDispatchFactory implements ComponentFactory {
    public final Object first;
    public final Object second;
    public final int kind;

    public ComponentDispatchFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // Kinds 0 and 1 each pick their own target, and any other value, negative included, goes
        // to the default branch. A first or second object of the wrong type fails with
        // ClassCastException, but only when create runs.
        switch (i) {
            case 0:
                return FirebaseAppCheckPlayIntegrityRegistrar.a((Qualified) obj2, (Qualified) obj, componentContainer);
            case 1:
                return LibraryVersionComponent.a((String) obj2, (LibraryVersionComponent.VersionExtractor) obj, componentContainer);
            default:
                return ComponentMonitor.a((String) obj2, (Component) obj, componentContainer);
        }
    }
}
