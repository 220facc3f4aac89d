/*
 * Builds a sprite's image key, matte key and ordered FrameData list from either a protobuf
 * SpriteEntity or a JSON object. In both constructors, a frame whose ShapeData from w_2.i1 has
 * type keep is given the shapes list of a frame built before it. That frame then shares the list
 * object instead of holding its own.
 */
package sprite.data;

import com.opensource.svgaplayer.entities.SVGAVideoShapeEntity$Type;
import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.SpriteEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.s_2;
import kotlin.collections.w_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpriteFrames {
    public final String imageKey;
    public final String matteKey;
    public List frames;

    public SpriteFrames(SpriteEntity obj) {
        imageKey = obj.imageKey;
        matteKey = obj.matteKey;
        Iterable entityFrames = obj.frames;
        List list;
        if (entityFrames != null) {
            ArrayList mapped = new ArrayList<>(s_2.N0(entityFrames));
            list = mapped;
            // previous is the last FrameData added, and it may already hold a borrowed list, so a
            // run of keep frames all share that list. Example: frames with shapes S, then keep,
            // then keep all end up holding S.
            FrameData previous = null;
            for (FrameEntity frame : (Iterable<FrameEntity>) entityFrames) {
                // A null element in frames throws here.
                Intrinsics.checkNotNull(frame);
                FrameData data = new FrameData(frame);
                List shapes = data.shapes;
                if (shapes != null) {
                    ShapeData first = (ShapeData) w_2.i1(shapes);

                    // a "keep" frame reuses the shapes of the frame before it
                    if (first != null && first.type == SVGAVideoShapeEntity$Type.keep && previous != null) {
                        data.shapes = previous.shapes;
                    }
                }
                mapped.add(data);
                previous = data;
            }
        } else {
            // Without frames, the sprite gets an empty list.
            list = EmptyList.INSTANCE;
        }
        frames = list;
    }

    public SpriteFrames(JSONObject obj) throws JSONException {
        imageKey = obj.optString("imageKey");
        matteKey = obj.optString("matteKey");
        ArrayList list = new ArrayList<>();
        JSONArray array = obj.optJSONArray("frames");
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    FrameData frame = new FrameData(item);
                    List shapes = frame.shapes;
                    if (shapes != null) {
                        ShapeData first = (ShapeData) w_2.i1(shapes);
                        // A keep frame at the start, or one whose earlier items were all skipped
                        // as non-objects, keeps its own shapes.
                        if (first != null && first.type == SVGAVideoShapeEntity$Type.keep && list.size() > 0) {
                            frame.shapes = ((FrameData) w_2.o1(list)).shapes;
                        }
                    }

                    list.add(frame);
                }
            }
        }
        frames = w_2.G1(list);
    }
}
