// Stand-in for the dex scan of ARouter's ClassUtils (com.alibaba.android.arouter.utils), which
// reads the installed APK's dex files to find the generated route classes: under Robolectric the
// classes come from the JVM class path, not from a dex file. A Robolectric shadow, listed in
// src/test/resources/robolectric.properties, that lists the classes of the package from the class
// path's directories and jars; ARouter's LogisticsCenter then loads the route roots, providers and
// interceptors it finds there as it does on a device.
package com.calvenor.standin.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        String path = packageName.replace('.', '/');
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    addClass(classNames, entries.nextElement().getName(), path);
                }
            } else if ("file".equals(root.getProtocol())) {
                File[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    addClass(classNames, path + "/" + file.getName(), path);
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String entry, String path) {
        // Only the package's own classes, not those of packages below it.
        if (entry.startsWith(path + "/") && entry.endsWith(".class") && entry.indexOf('/', path.length() + 1) < 0) {
            classNames.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }
}
