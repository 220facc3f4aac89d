/*
 * A record of two untyped slots, owner and data, whose contents depend entirely on which
 * constructor built it. Each method casts the slots to the types its own constructor stored, so a
 * method must be called only on an instance made by the matching constructor. The uses are:
 * turning SVG path text into an android Path on demand, logging billing events, forwarding package
 * download callbacks to a listener while reporting a LoadEvent, and dispatching ad loads to one of
 * two engines. Further uses are resolving Kotlin class descriptors for Java classes, registering
 * type enhancements, and holding gradient colors with stop positions.
 */
package app.net.rx;

import adcallback.AdLoadCallback;

import adconfig.AdOptions;

import android.content.Context;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.w0_2;
import androidx.room.b0_2;

import callbacks.LoadCallback;

import com.facebook.FacebookSdk;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.obdarel.sdk.pri_mini.NullChecks;
import com.obdarel.sdk.pri_mini.TaggedHolder;

import descriptors.SimpleFunctionDescriptor;

import enginefive.EngineFiveAds;

import engineone.EngineOneAds;

import execution.ExecuteResult;

import fbsupport.PendingRequest;

import functions.BoolCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import kotlin.Pair;
import kotlin.collections.s_2;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.j_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.h0_2;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.p;
import kotlin.text.t_2;

import listeners.PackageLoadListener;

import app.clicklisteners.ArouterNavigator;

import reporting.EventReporter;
import reporting.LoadEvent;

import resolution.ModuleClassResolver;

import support.IndexedCallable;

import svg.SvgCommands;

import tech.sud.mgp.core.PkgDownloadStatus;

import work.WorkCallback;
import work.WorkItem;

public final class PathRecord implements WorkCallback, LoadCallback {

    /**
     * What this holds depends on the constructor: for example a main-looper Handler, a cached
     * Path, a w0_2, a PackageLoadListener, an EngineFiveAds, a ModuleClassResolver, a b0_2, a
     * CountDownLatch, a WorkItem or float stop positions.
     */
    public Object owner;
    /**
     * The partner slot: for example a TaggedHolder, SVG path text, billing client info, a
     * LoadEvent, an EngineOneAds, a package fragment provider, a class name, a list or int colors.
     */
    public Object data;

    /**
     * Every mode except 18 builds a Handler on the main looper and stores it both directly and
     * inside a TaggedHolder tagged 7. Mode 18 instead uses a TaggedHolder tagged 22 with an
     * org.slf4j.helpers.a instance.
     */
    public PathRecord(int mode) {
        if (mode != 18) {
            Handler handler = new Handler(Looper.getMainLooper());
            owner = handler;
            data = new TaggedHolder(handler, 7);
            return;
        }
        data = new TaggedHolder(22);
        owner = new org.slf4j.helpers.a();
    }

    /**
     * owner stays null here, which tells copyPathTo to parse data on its first call. data holds
     * the path text, passed through i1 with comma and space arguments when m1 reports a comma.
     */
    public PathRecord(String pathData) {
        if (t_2.m1(pathData, ",", false)) {
            data = kotlin.text.s_2.i1(pathData, ",", " ");
        } else {
            data = pathData;
        }
    }

    /**
     * Applies the SVG command {@code s} to the path, using the coordinates read from the tokenizer.
     * @param path path object to be changed
     * @param s the SVG command
     * @param current current x, current y, subpath start x, subpath start y; updated here
     */
    public static void appendSvgSegment(Path path, String s, StringTokenizer coordsTokenizer, float[] current) {
        // Up to six numbers fill three x/y pairs in token order. Any pair not supplied stays 0,
        // and tokens past the sixth are read but ignored.
        float mStartPoint1X = 0.0f;
        float mStartPoint1Y = 0.0f;

        float mStartPoint2X = 0.0f;
        float mStartPoint2Y = 0.0f;

        float mStartPoint3X = 0.0f;
        float mStartPoint3Y = 0.0f;
        int i = 0;
        // A token that fails to parse throws out of the loop, so numbers read before it are kept,
        // the rest stay 0, and the exception is dropped.
        try {
            while (coordsTokenizer.hasMoreTokens()) {
                String nextToken = coordsTokenizer.nextToken();
                NullChecks.checkNotNull(nextToken);

                // Empty tokens do not advance the pair index.
                boolean empty = nextToken.length() == 0;

                if (!empty) {
                    if (i == 0) {
                        mStartPoint1X = Float.parseFloat(nextToken);
                    }
                    if (i == 1) {
                        mStartPoint1Y = Float.parseFloat(nextToken);
                    }
                    if (i == 2) {
                        mStartPoint2X = Float.parseFloat(nextToken);
                    }
                    if (i == 3) {
                        mStartPoint2Y = Float.parseFloat(nextToken);
                    }
                    if (i == 4) {
                        mStartPoint3X = Float.parseFloat(nextToken);
                    }
                    if (i == 5) {
                        mStartPoint3Y = Float.parseFloat(nextToken);
                    }
                    i++;
                }
            }
        } catch (Exception ignored) {
        }

        // we start at origin if this is our first point.
        androidx.dynamicanimation.animation.f_2 endPoint = new androidx.dynamicanimation.animation.f_2(current[0], current[1]);

        // An absolute move also makes the new point the subpath start in current[2] and
        // current[3], which Z and z return to.
        if (NullChecks.areEqual(s, "M")) {
            path.moveTo(mStartPoint1X, mStartPoint1Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(mStartPoint1X, mStartPoint1Y);
            current[2] = endPoint.a;
            current[3] = endPoint.b;
        } else if (NullChecks.areEqual(s, "m")) {
            path.rMoveTo(mStartPoint1X, mStartPoint1Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a + mStartPoint1X, endPoint.b + mStartPoint1Y);
            current[2] = endPoint.a;
            current[3] = endPoint.b;
        }

        // Line commands end at the first pair: absolute for L, offset from the current point for
        // l.
        if (NullChecks.areEqual(s, "L")) {
            path.lineTo(mStartPoint1X, mStartPoint1Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(mStartPoint1X, mStartPoint1Y);
        } else if (NullChecks.areEqual(s, "l")) {
            path.rLineTo(mStartPoint1X, mStartPoint1Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a + mStartPoint1X, endPoint.b + mStartPoint1Y);
        }

        // Cubic curves use all three pairs as two control points and the end point, and that end,
        // absolute or relative, becomes the new current point.
        if (NullChecks.areEqual(s, "C")) {
            path.cubicTo(mStartPoint1X, mStartPoint1Y, mStartPoint2X, mStartPoint2Y, mStartPoint3X, mStartPoint3Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(mStartPoint3X, mStartPoint3Y);
        } else if (NullChecks.areEqual(s, "c")) {
            path.rCubicTo(mStartPoint1X, mStartPoint1Y, mStartPoint2X, mStartPoint2Y, mStartPoint3X, mStartPoint3Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a + mStartPoint3X, endPoint.b + mStartPoint3Y);
        }

        // Quadratic curves use one control pair and end at the second pair.
        if (NullChecks.areEqual(s, "Q")) {
            path.quadTo(mStartPoint1X, mStartPoint1Y, mStartPoint2X, mStartPoint2Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(mStartPoint2X, mStartPoint2Y);
        } else if (NullChecks.areEqual(s, "q")) {
            path.rQuadTo(mStartPoint1X, mStartPoint1Y, mStartPoint2X, mStartPoint2Y);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a + mStartPoint2X, endPoint.b + mStartPoint2Y);
        }

        // Horizontal lines take only the first number as x and keep the current y.
        if (NullChecks.areEqual(s, "H")) {
            path.lineTo(mStartPoint1X, endPoint.b);
            endPoint = new androidx.dynamicanimation.animation.f_2(mStartPoint1X, endPoint.b);
        } else if (NullChecks.areEqual(s, "h")) {
            path.rLineTo(mStartPoint1X, 0.0f);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a + mStartPoint1X, endPoint.b);
        }

        // Vertical lines read their single number from the first x slot and use it as y, keeping
        // the current x. For example, V 40 from (10, 5) ends at (10, 40).
        if (NullChecks.areEqual(s, "V")) {
            path.lineTo(endPoint.a, mStartPoint1X);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a, mStartPoint1X);
        } else if (NullChecks.areEqual(s, "v")) {
            path.rLineTo(0.0f, mStartPoint1X);
            endPoint = new androidx.dynamicanimation.animation.f_2(endPoint.a, endPoint.b + mStartPoint1X);
        }

        // Closing returns the current point to the subpath start saved by the last M or m. A
        // command matched by none of these branches leaves both the path and the point unchanged.
        if (NullChecks.areEqual(s, "Z")) {
            path.close();
            endPoint = new androidx.dynamicanimation.animation.f_2(current[2], current[3]);
        } else if (NullChecks.areEqual(s, "z")) {
            path.close();
            endPoint = new androidx.dynamicanimation.animation.f_2(current[2], current[3]);
        }
        // Writing the end point back lets the next call continue from where this segment ended.
        current[0] = endPoint.a;
        current[1] = endPoint.b;
    }

    @Override
    public final void perform() {
        //ignored
    }

    /**
     * Copies the internal path to the outgoing path object.
     * @param toPath a Path object to have the destination path copied to
     */
    public final void copyPathTo(Path toPath) {
        NullChecks.checkParameter(toPath, "toPath");
        Object p = owner;
        // A Path cached in owner by an earlier call is copied as is, so data is parsed at most
        // once per instance.
        if (p != null) {
            toPath.set((Path) p);
        } else {
            Path fromPath = new Path();
            // build the path based on the parameters and commands received
            String s = "";
            // The current point and the subpath start all begin at the origin.
            float[] current = new float[4];
            // Because delimiters are returned as tokens, command letters and their number runs
            // alternate. For example, "M10 20L30 40z" yields M, "10 20", L, "30 40", z.
            StringTokenizer stringTokenizer = new StringTokenizer((String) data, "MLHVCSQRAZmlhvcsqraz", true);
            while (stringTokenizer.hasMoreTokens()) {
                String token = stringTokenizer.nextToken();

                NullChecks.checkNotNull(token);
                boolean empty = token.length() == 0;

                if (!empty) {
                    // A token listed in SvgCommands.commands only becomes the pending command s. Z
                    // and z are drawn at once, because no numbers follow them.
                    if (SvgCommands.commands.contains(token)) {
                        if (NullChecks.areEqual(token, "Z") || NullChecks.areEqual(token, "z")) {
                            appendSvgSegment(fromPath, token, new StringTokenizer("", ""), current);
                        }
                        s = token;
                    } else {
                        // Each number run is applied with the last command seen. Numbers before
                        // any command run with an empty command, match no branch and change
                        // nothing.
                        appendSvgSegment(fromPath, s, new StringTokenizer(token, " "), current);
                    }
                }
            }
            // Caching the built Path makes every later call take the copy branch.
            owner = fromPath;
            toPath.set(fromPath);
        }
    }

    /**
     * owner receives a w0_2 built from the context, and data holds the client info attached to
     * every logged event. Both logging methods need this constructor.
     */
    public PathRecord(Context context, zzgu clientInfo) {
        owner = new w0_2(context);
        this.data = clientInfo;
    }

    /**
     * A null event is skipped. Otherwise the event is wrapped together with the client info from
     * data and handed to owner's a method, and any failure is logged under the BillingLogger tag
     * rather than thrown.
     */
    public final void logBillingEvent(zzga event) {
        if (event == null) return;
        try {
            zzhd eventBuilder = zzhe.zzy();
            eventBuilder.zzn((zzgu) data);
            eventBuilder.zzl(event);
            ((w0_2) owner).a((zzhe) eventBuilder.zzf());
        } catch (Throwable t) {
            zzb.zzl("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * This follows the same flow as logBillingEvent, but the builder receives the metrics through
     * zzm instead of an event through zzl.
     */
    public final void logBillingMetrics(zzge metrics) {
        if (metrics == null) return;
        try {
            zzhd eventBuilder = zzhe.zzy();
            eventBuilder.zzn((zzgu) data);
            eventBuilder.zzm(metrics);
            ((w0_2) owner).a((zzhe) eventBuilder.zzf());
        } catch (Throwable t) {
            zzb.zzl("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * The listener in owner receives the status callbacks, and the LoadEvent in data is filled in
     * and reported once loading ends.
     */
    public PathRecord(PackageLoadListener callHandler, LoadEvent transLog) {
        owner = callHandler;
        data = transLog;
    }

    /**
     * Receive progress
     * @param current current size of download
     * @param fileTotal total size of file
     */
    @Override
    public final void onProgress(long current, long fileTotal) {
    }

    /**
     * Receive download status
     * @param current current size of download
     * @param fileTotal total size of file
     * @param task download status
     */
    @Override
    public final void onDownloadStatus(long current, long fileTotal, PkgDownloadStatus task) {
        ((PackageLoadListener) owner).onProgress(current, fileTotal, task);
    }

    /**
     * Callback on success
     * @param packageName package name
     * @param executeResult execute callback result
     */
    @Override
    public final void onSuccess(String packageName, ExecuteResult executeResult) {
        ((PackageLoadListener) owner).onSuccess();
        // The listener is told first. The same LoadEvent is then marked with code 0 and message
        // success, given the result and reported.
        LoadEvent transLog = (LoadEvent) data;
        transLog.code = 0;
        transLog.message = "success";
        transLog.result = executeResult;
        EventReporter.report(transLog);
    }

    /**
     * Callback on failure
     * @param code interface error code
     * @param message interface error message
     * @param executeResult execute callback result
     */
    @Override
    public final void onFailure(int code, String message, ExecuteResult executeResult) {
        ((PackageLoadListener) owner).onFailure(code, message);
        // On failure the code always replaces the old one, but a null message keeps whatever
        // message the LoadEvent already had.
        LoadEvent transLog = (LoadEvent) data;
        transLog.code = code;
        if (message != null) {
            transLog.message = message;
        }
        transLog.result = executeResult;
        EventReporter.report(transLog);
    }

    /**
     * Engine one is kept in data and engine five in owner, both built from the same context and
     * options.
     */
    public PathRecord(Context context, AdOptions ad) {
        data = new EngineOneAds(context, ad);
        owner = new EngineFiveAds(context, ad);
    }

    /**
     * Dispatches the request to the handler of the given engine.
     */
    public final void dispatchEngine(int engine, AdLoadCallback callback) {
        // Only engine numbers 1 and 5 load. Any other value hands the callback a Throwable whose
        // message is a fixed prefix joined with the number, so nothing is thrown to the caller.
        if (1 == engine) {
            ((EngineOneAds) data).load(engine, callback);
        } else if (5 == engine) {
            ((EngineFiveAds) owner).load(engine, callback);
        } else {
            // unsupported engine
            callback.onError(new Throwable(ArouterNavigator.concat("\u4e0d\u652f\u6301engine=", engine)));
        }
    }

    /**
     * Resolves the class descriptor of the given Java class, through its outer class when it is nested.
     */
    public final kotlin.reflect.jvm.internal.impl.descriptors.f_2 resolveClassDescriptor(SimpleFunctionDescriptor jClass) {
        // The cast requires jClass to be a g_2, so that its Class object a_3 and its e() id can be
        // read. This method needs the constructor that takes the package fragment provider.
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.g_2 rClass =
                (kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.g_2) jClass;
        kotlin.reflect.jvm.internal.impl.name.c_2 id = rClass.e();

        LightClassOriginKind originKind = LightClassOriginKind.SOURCE;
        if (originKind == null) {
            ((ModuleClassResolver) owner).getClass();
            return null;
        }

        Class klass = rClass.a_3;
        // Nested classes resolve recursively: the outer class descriptor is found first, then the
        // simple name is looked up in its I() scope. For example, Outer.Inner resolves Outer from
        // its package, then finds Inner inside it.
        Class outerClass = klass.getDeclaringClass();
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.g_2 outer = outerClass != null
                ? new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.g_2(outerClass)
                : null;
        if (outer != null) {
            kotlin.reflect.jvm.internal.impl.descriptors.f_2 outerClassDescriptor = resolveClassDescriptor(outer);
            p outerClassScope = outerClassDescriptor != null ? outerClassDescriptor.I() : null;
            kotlin.reflect.jvm.internal.impl.descriptors.h_2 classifier = outerClassScope != null
                    ? outerClassScope.b(kotlin.reflect.jvm.internal.impl.name.h_2.e(klass.getSimpleName()), NoLookupLocation.FROM_JAVA_LOADER)
                    : null;

            // A null outer descriptor, a null scope or a classifier that is not an f_2 all give
            // null.
            return classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.f_2
                    ? (kotlin.reflect.jvm.internal.impl.descriptors.f_2) classifier
                    : null;
        }

        // Top-level classes are found through their package. The parent of the class id names the
        // package, and the fragment that w_2.i1 picks from the provider's a() result looks up the
        // simple name.
        kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2 packageFragmentProvider = (kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2) data;
        kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName = id.e();

        NullChecks.checkExpressionValue(packageFqName, "fqName.parent()");
        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j_2 jpackage =
                (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j_2) kotlin.collections.w_2.i1(packageFragmentProvider.a(packageFqName));
        // When no package fragment is found, the result is null.
        return jpackage != null ? jpackage.k.d.w(kotlin.reflect.jvm.internal.impl.name.h_2.e(klass.getSimpleName()), jClass) : null;
    }

    /**
     * Register enhancement for the class type.
     * @param classTypeName name which enhancement gets registered for
     */
    public final void registerEnhancement(String classTypeName, BoolCallback builderAction) {
        // This needs the constructor that takes a b0_2 and a class name. The result goes into the
        // b0_2's map a, keyed by signature.
        b0_2 typeEnhancement = (b0_2) owner;
        Map functionScopes = typeEnhancement.a;

        // The caller's callback fills the builder before any of its fields are read, so this order
        // matters.
        j_2 builder = new j_2(this, classTypeName);
        builderAction.invoke(builder);

        String classFq = (String) data;
        ArrayList params = builder.b;
        // Parameter type names are the first half of each pair in builder.b, kept in declaration
        // order.
        ArrayList parameterTypes = new ArrayList(s_2.N0(params));

        Iterator iterator = params.iterator();
        String typeName;
        while (iterator.hasNext()) {
            typeName = (String) ((Pair) iterator.next()).getFirst();
            parameterTypes.add(typeName);
        }

        typeName = (String) builder.c.getFirst();
        // The signature joins the class name from data with builder.a, the parameter types and the
        // return type name from builder.c.
        String signature = h0_2.f(classFq, h0_2.e(builder.a, parameterTypes, typeName)); // String signature
        kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.l_2 constReturnEnhancement =
                (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.l_2) builder.c.getSecond();

        // Enhancements come from the second half of the same pairs, so they line up index by index
        // with the parameter types.
        ArrayList parameterEnhancements = new ArrayList(s_2.N0(params));

        iterator = params.iterator();

        while (iterator.hasNext()) {
            kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.l_2 it =
                    (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.l_2) ((Pair) iterator.next()).getSecond();
            parameterEnhancements.add(it);
        }

        kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.h_2 enhancement =
                new kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.h_2(constReturnEnhancement, parameterEnhancements);
        // Registering the same signature again replaces the earlier enhancement, as Map.put does.
        functionScopes.put(signature, enhancement);
    }

    /**
     * Both slots stay null.
     */
    public PathRecord(Object ignored) {
    }

    /**
     * The first argument goes to data and the second to owner, the reverse of their order as
     * fields.
     */
    public PathRecord(Object first, Object second) {
        data = first;
        owner = second;
    }

    /**
     * data holds the provider used for top-level lookups, and owner holds the ModuleClassResolver
     * taken from g_2.a_3.
     */
    public PathRecord(kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2 packageFragmentProvider) {
        ModuleClassResolver moduleClassResolver = kotlin.reflect.jvm.internal.impl.load.java.components.g_2.a_3;
        data = packageFragmentProvider;
        owner = moduleClassResolver;
    }

    /**
     * The work item goes in owner and its list in data; perform ignores both.
     */
    public PathRecord(WorkItem item, ArrayList list) {
        data = list;
        owner = item;
    }

    /**
     * owner is a latch that starts at one, so a wait on it blocks until a single countDown. The
     * callable receives this record and the request and runs as a FutureTask on the executor from
     * FacebookSdk.d(); data stays null.
     */
    public PathRecord(PendingRequest request) {
        owner = new CountDownLatch(1);
        FacebookSdk.d().execute(new FutureTask<>(new IndexedCallable(0, this, request)));
    }

    public PathRecord(b0_2 typeEnhancement, String className) {
        NullChecks.checkParameter(className, "className");
        owner = typeEnhancement;
        data = className;
    }

    /**
     * This builds parallel arrays in which colors[i] sits at positions[i]. positions must hold at
     * least as many entries as colors, and a null element fails unboxing with a
     * NullPointerException.
     */
    public PathRecord(ArrayList colors, ArrayList positions) {
        int size = colors.size();
        data = new int[size];
        owner = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) data)[i] = (Integer) colors.get(i);
            ((float[]) owner)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two stops: the start color at 0 and the end color at 1.
     */
    public PathRecord(int startColor, int endColor) {
        data = new int[]{startColor, endColor};
        owner = new float[]{0.0F, 1.0F};
    }

    /**
     * Three stops, with the center color at 0.5.
     */
    public PathRecord(int startColor, int centerColor, int endColor) {
        data = new int[]{startColor, centerColor, endColor};
        owner = new float[]{0.0F, 0.5F, 1.0F};
    }
}
