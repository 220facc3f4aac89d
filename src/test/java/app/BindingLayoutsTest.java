/*
 * Checks every view binding in the listed packages. It scans their compiled class folders for
 * classes named like a binding and calls each one's static inflate(LayoutInflater) by reflection,
 * using an inflater themed with AppTheme. It collects every failure instead of stopping at the
 * first. The test fails with the whole list if any binding threw or gave no root, and also fails
 * if nothing was inflated at all.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding of app/ and lorrador/ in the build inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Each package name becomes a folder under target/classes, so a package with no compiled
     * folder there adds nothing.
     */
    private static final String[] PACKAGES = {"app.binding", "app.binding2", "app.databinding",
            "app.databinding2", "app.ui.binding", "app.ui.state", "lorrador.binding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme gives the layouts the theme their attributes are
        // resolved against.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : PACKAGES) {
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            String[] names = dir.list();
            // File.list returns null when the folder is missing or unreadable, so that package is
            // skipped.
            if (names == null) continue;
            for (String name : names) {
                if (!name.endsWith("Binding.class")) continue;
                // Dropping six characters strips ".class": FooBinding.class becomes FooBinding,
                // loaded with the package in front.
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                Method inflate;
                try {
                    // Only classes with a one-argument inflate(LayoutInflater) are tried; any
                    // other class whose name ends in Binding is passed over.
                    inflate = type.getMethod("inflate", LayoutInflater.class);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    // The method is static, so the receiver is null; anything inflate throws
                    // arrives wrapped in InvocationTargetException, and its cause is what gets
                    // recorded.
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                    if (binding.getRoot() == null) failures.add(type.getName() + ": no root");
                    inflated++;
                } catch (InvocationTargetException e) {
                    failures.add(type.getName() + ": " + e.getCause());
                }
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Without this, a build with no binding classes in those folders would pass with an empty
        // failure list.
        assertTrue(inflated > 0);
    }
}
