/*
 * Builds one animation frame from either a JSON object or a protobuf FrameEntity. It keeps the
 * frame's alpha, its size, an affine Matrix, an optional PathRecord clip and a list of ShapeData.
 * Missing fields keep their defaults: alpha 0, size 0 by 0, the identity matrix, no clip path and
 * an empty shape list. The protobuf constructor always replaces the shape list.
 */
package sprite.data;

import android.graphics.Matrix;

import app.net.rx.PathRecord;
import app.view.Point2D;

import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.Layout;
import com.opensource.svgaplayer.proto.ShapeEntity;
import com.opensource.svgaplayer.proto.Transform;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.s_2;
import kotlin.collections.w_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FrameData {
    public final double alpha;
    public Point2D size = new Point2D(0.0, 0.0);
    public Matrix transform = new Matrix();
    public List shapes = EmptyList.INSTANCE;

    public PathRecord clipPath;

    public FrameData(JSONObject obj) throws JSONException {
        alpha = obj.optDouble("alpha", 0.0);

        JSONObject layout = obj.optJSONObject("layout");
        if (layout != null) {
            // The layout's x and y are read but not kept; only width and height reach size.
            layout.optDouble("x", 0.0);
            layout.optDouble("y", 0.0);
            double width = layout.optDouble("width", 0.0);
            double height = layout.optDouble("height", 0.0);

            size = new Point2D(width, height);
        }

        JSONObject transform = obj.optJSONObject("transform");
        if (transform != null) {
            // Missing terms default to the identity transform: a and d are 1, the rest 0.
            double a = transform.optDouble("a", 1.0);
            double b = transform.optDouble("b", 0.0);
            double c = transform.optDouble("c", 0.0);
            double d = transform.optDouble("d", 1.0);
            double tx = transform.optDouble("tx", 0.0);
            double ty = transform.optDouble("ty", 0.0);

            // x = x * a + y * c + tx
            // y = x * b + y * d + ty
            // 1 = 1
            Matrix matrix = this.transform;
            if (matrix != null) {
                // setValues takes the 3 by 3 matrix row by row, so the rows are a c tx, b d ty, 0
                // 0 1. Example: a = 2, d = 2, tx = 10 maps the point (1, 1) to (12, 12).
                matrix.setValues(new float[] {(float) a, (float) c, (float) tx, (float) b, (float) d, (float) ty, 0.0F, 0.0F, 1.0F});
            }
        }

        // A missing or empty clipPath string leaves clipPath null.
        String path = obj.optString("clipPath");
        if (path != null && path.length() > 0) {
            clipPath = new PathRecord(path);
        }

        JSONArray arr = obj.optJSONArray("shapes");
        if (arr != null) {
            ArrayList mutList = new ArrayList<>();

            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = arr.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so shapes can be shorter than the
                // array.
                if (item != null) {
                    mutList.add(new ShapeData(item));
                }
            }

            shapes = w_2.G1(mutList);
        }
    }

    public FrameData(FrameEntity obj) {
        Float frameAlpha = obj.alpha;
        // A missing alpha becomes 0, and the float is widened to double.
        alpha = frameAlpha != null ? frameAlpha.floatValue() : 0.0F;

        Layout layout = obj.layout;
        if (layout != null) {
            Float layoutWidth = layout.width;
            double width = layoutWidth != null ? layoutWidth.floatValue() : 0.0F;
            Float layoutHeight = layout.height;
            double height = layoutHeight != null ? layoutHeight.floatValue() : 0.0F;
            size = new Point2D(width, height);
        }

        Transform transform = obj.transform;
        if (transform != null) {
            // Null components fall back to the same identity defaults as the JSON constructor.
            float a = transform.a != null ? transform.a : 1.0F;
            float b = transform.b != null ? transform.b : 0.0F;
            float c = transform.c != null ? transform.c : 0.0F;
            float d = transform.d != null ? transform.d : 1.0F;
            float tx = transform.tx != null ? transform.tx : 0.0F;
            float ty = transform.ty != null ? transform.ty : 0.0F;

            // x = x * a + y * c + tx
            // y = x * b + y * d + ty
            // 1 = 1
            Matrix matrix = this.transform;
            if (matrix != null) {
                matrix.setValues(new float[] {a, c, tx, b, d, ty, 0.0F, 0.0F, 1.0F});
            }
        }

        String path = obj.clipPath;
        if (path != null && path.length() > 0) {
            clipPath = new PathRecord(path);
        }

        // Each ShapeEntity is mapped, in order, to one ShapeData, and no entries are dropped.
        Iterable shapeEntities = obj.shapes;
        ArrayList mapped = new ArrayList<>(s_2.N0(shapeEntities));
        for (ShapeEntity shape : (Iterable<ShapeEntity>) shapeEntities) {
            mapped.add(new ShapeData(shape));
        }
        shapes = mapped;
    }
}
