#!/usr/bin/env python3
"""Points compiled library classes at androidx, as the Android build's jetifier does: each class
name FROM given on the command line becomes TO in the constant pool of the given class files.

    jetify.py CLASS_FILE... --map android/support/v4/app/Fragment=androidx/fragment/app/Fragment

arouter-api 1.5.2 hands a route's arguments only to platform and support-library fragments; the app's
fragments are androidx ones, which the Gradle build reaches through the jetifier.
"""
import re
import struct
import sys

SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data, mapping):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, index, changed = 10, 1, False
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            new = text
            for old, to in mapping.items():
                new = re.sub(re.escape(old) + r'(?=;|$)', to, new)
            changed |= new != text
            raw = new.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        index += 2 if tag in (5, 6) else 1
    return (bytes(out) + data[pos:]) if changed else None


def main(args):
    mapping = dict(pair.split('=', 1) for pair in args[args.index('--map') + 1:])
    for path in args[:args.index('--map')]:
        with open(path, 'rb') as f:
            result = rewrite(f.read(), mapping)
        if result is not None:
            with open(path, 'wb') as f:
                f.write(result)


if __name__ == '__main__':
    main(sys.argv[1:])
