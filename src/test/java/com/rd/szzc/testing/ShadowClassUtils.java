package com.rd.szzc.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of ARouter's ClassUtils.getFileNameByPackageName, which on a device lists the
 * classes of a package from the APK's dex files. Under Robolectric there is no dex, so ARouter.init
 * would find neither the app's route table (ARouter$$Root$$app) nor the library's own
 * (ARouter$$Root$$arouterapi, ARouter$$Providers$$arouterapi: its interceptor and autowired services).
 * This shadow lists the classes of the package from the class path instead: the directories and jars
 * of java.class.path (with the Class-Path of a manifest-only jar such as Surefire's) and of the test
 * class loaders.
 *
 * <p>A test enables it with
 * {@code @Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter")},
 * or every test at once through src/test/resources/robolectric.properties:
 * <pre>
 * shadows=com.rd.szzc.testing.ShadowClassUtils
 * instrumentedPackages=com.alibaba.android.arouter
 * </pre>
 * ARouter keeps its state in static fields, and Robolectric reuses a sandbox (and so those fields) for
 * the next test: a test that starts the Application again calls {@link #resetRouter()} first (e.g. in
 * its @Before), so that ARouter.init runs anew with the new Application.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        String dir = packageName.replace('.', '/');
        Set<String> classNames = new HashSet<>();
        Set<File> scanned = new HashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                scan(new File(entry), dir, classNames, scanned);
            }
        }
        ClassLoader[] loaders = {Thread.currentThread().getContextClassLoader(), ShadowClassUtils.class.getClassLoader()};
        for (ClassLoader loader : loaders) {
            if (loader == null) {
                continue;
            }
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                String path = url.getPath();
                if ("file".equals(url.getProtocol())) {
                    // url is the package's directory: step back to the class path root
                    File root = toFile(url);
                    for (int i = 0; i < dir.split("/").length; i++) {
                        root = root.getParentFile();
                    }
                    scan(root, dir, classNames, scanned);
                } else if ("jar".equals(url.getProtocol()) && path.startsWith("file:") && path.contains("!/")) {
                    scan(toFile(new URL(path.substring(0, path.indexOf("!/")))), dir, classNames, scanned);
                }
            }
        }
        return classNames;
    }

    /** Adds the classes under dir of one class path entry (a directory or a jar). */
    private static void scan(File entry, String dir, Set<String> classNames, Set<File> scanned) throws IOException {
        entry = entry.getCanonicalFile();
        if (!scanned.add(entry)) {
            return;
        }
        if (entry.isDirectory()) {
            Path root = entry.toPath();
            Path packageDir = root.resolve(dir);
            if (Files.isDirectory(packageDir)) {
                try (Stream<Path> files = Files.walk(packageDir)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                            .forEach(p -> classNames.add(toClassName(root.relativize(p).toString().replace(File.separatorChar, '/'))));
                }
            }
        } else if (entry.isFile()) {
            try (JarFile jar = new JarFile(entry)) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(dir + "/") && name.endsWith(".class")) {
                        classNames.add(toClassName(name));
                    }
                }
                Manifest manifest = jar.getManifest();
                String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                if (classPath != null) {
                    for (String item : classPath.trim().split("\\s+")) {
                        URL url = new URL(entry.toURI().toURL(), item);
                        if ("file".equals(url.getProtocol())) {
                            scan(toFile(url), dir, classNames, scanned);
                        }
                    }
                }
            }
        }
    }

    private static String toClassName(String classFile) {
        return classFile.substring(0, classFile.length() - ".class".length()).replace('/', '.');
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return new File(url.getPath());
        }
    }

    /**
     * Clears ARouter's static state (init flags, route and provider tables, the interceptor service's
     * init flag) so that the next ARouter.init, from a new Application, loads everything again.
     */
    public static void resetRouter() throws ReflectiveOperationException {
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static void setStatic(String className, String fieldName, Object value) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}
