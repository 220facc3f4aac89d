/*
 * Groups a j_2 registry with a set of r_2 parsers, one per field kind, all fixed once constructed.
 * The constructor takes the registry and twelve parsers from its arguments. The map, list and
 * extension parsers have no argument and are always null, so any code reading them must allow for
 * null.
 */
package protobuf.fields;

import kotlin.reflect.jvm.internal.impl.protobuf.j_2;
import kotlin.reflect.jvm.internal.impl.protobuf.r_2;

public abstract class ProtoFieldSet {
    public final r_2 bytesParser;
    public final r_2 doubleParser;
    public final r_2 enumParser;
    public final r_2 extensionParser;
    public final r_2 fallbackParser;
    public final r_2 floatParser;
    public final r_2 groupParser;
    public final r_2 intParser;
    public final r_2 listParser;
    public final r_2 longParser;
    public final r_2 mapParser;
    public final r_2 messageParser;
    public final r_2 packedParser;
    public final j_2 registry;
    public final r_2 stringParser;
    public final r_2 unknownParser;

    // the second argument is stored as the bytes parser
    public ProtoFieldSet(j_2 registry, r_2 bytesParser, r_2 intParser, r_2 longParser, r_2 stringParser, r_2 messageParser, r_2 enumParser, r_2 groupParser, r_2 floatParser, r_2 doubleParser, r_2 packedParser, r_2 unknownParser, r_2 fallbackParser) {
        this.registry = registry;
        // Fields are assigned by name rather than by argument position, so the order of these
        // statements does not matter.
        this.intParser = intParser;
        this.longParser = longParser;
        this.stringParser = stringParser;
        this.bytesParser = bytesParser;
        this.messageParser = messageParser;
        this.enumParser = enumParser;
        this.groupParser = groupParser;
        // These three parsers have no constructor parameter and stay null for every instance.
        this.mapParser = null;
        this.listParser = null;
        this.extensionParser = null;
        this.floatParser = floatParser;
        this.doubleParser = doubleParser;
        this.packedParser = packedParser;
        this.unknownParser = unknownParser;
        this.fallbackParser = fallbackParser;
    }
}
