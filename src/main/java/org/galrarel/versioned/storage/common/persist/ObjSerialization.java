/*
 * Converts objects and references to and from a compact binary form built from a few primitives:
 * base-128 varints, length-prefixed byte arrays, UTF-8 strings, and nullable ids written as
 * possibly empty byte arrays. serializeObj writes a one-byte type tag and then the type's
 * attributes in a fixed order. deserializeObj reads them back in exactly that order and takes the
 * id from the caller, because the id is never serialized. hashObj hashes serializeObj's output,
 * which gives the content-addressed ids used by the object factories.
 */
package org.galrarel.versioned.storage.common.persist;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.ArrayList;
import java.util.List;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import jakarta.annotation.Nullable;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.CommitType;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.objtypes.ImmutableCommitObj;
import org.galrarel.versioned.storage.common.objtypes.ImmutableContentValueObj;
import org.galrarel.versioned.storage.common.objtypes.ImmutableIndexObj;
import org.galrarel.versioned.storage.common.objtypes.ImmutableIndexSegmentsObj;
import org.galrarel.versioned.storage.common.objtypes.ImmutableRefObj;
import org.galrarel.versioned.storage.common.objtypes.ImmutableStringObj;
import org.galrarel.versioned.storage.common.objtypes.IndexObj;
import org.galrarel.versioned.storage.common.objtypes.IndexSegmentsObj;
import org.galrarel.versioned.storage.common.objtypes.IndexStripe;
import org.galrarel.versioned.storage.common.objtypes.RefObj;
import org.galrarel.versioned.storage.common.objtypes.StringObj;

/**
 * The binary form of objects and references that key-value backends store: an object is stored as
 * (repository id, object id, type, {@link #serializeObj} bytes), a reference as (repository id, name,
 * {@link #serializeReference} bytes). Content-addressed ids are the SHA-256 of {@link #serializeObj}.
 */
public final class ObjSerialization {
  private ObjSerialization() {}

  /**
   * The id is excluded from serializeObj, so hashing an object whose id is already set gives the
   * same result as hashing it with no id.
   */
  public static ObjId hashObj(Obj obj) {
    return ObjId.sha256(serializeObj(obj));
  }

  /** Serializes all attributes of an object except its id; the first byte is the type. */
  public static byte[] serializeObj(Obj obj) {
    ByteArrayDataOutput out = ByteStreams.newDataOutput();
    // Only the first character of the short name is written, as one byte. deserializeObj looks the
    // type up by that single character, so the round trip needs the short name to be that one
    // ASCII character.
    out.writeByte(obj.type().shortName().charAt(0));
    switch (obj.type()) {
      case COMMIT:
        CommitObj c = (CommitObj) obj;
        out.writeLong(c.created());
        out.writeLong(c.seq());
        writeString(out, c.message());
        // Headers are written as a name count, then each name with its value list. CommitHeaders
        // iterates names in sorted order, so the bytes, and with them the hash, do not depend on
        // insertion order.
        writeVarInt(out, c.headers().keySet().size());
        for (String name : c.headers().keySet()) {
          writeString(out, name);
          writeStrings(out, c.headers().getAll(name));
        }
        // Each list is a count followed by length-prefixed ids, so a 32-byte SHA-256 id costs 33
        // bytes.
        writeObjIds(out, c.tail());
        writeObjIds(out, c.secondaryParents());
        writeBytes(out, c.incrementalIndex().toByteArray());
        // A null referenceIndex is written as a single zero length byte and read back as null.
        writeObjId(out, c.referenceIndex());
        writeStripes(out, c.referenceIndexStripes());
        out.writeBoolean(c.incompleteIndex());
        // The enum is stored by ordinal and read back through CommitType.values(), so reordering
        // or inserting constants changes the meaning of stored commits.
        out.writeByte(c.commitType().ordinal());
        break;
      case REF:
        RefObj r = (RefObj) obj;
        writeString(out, r.name());
        writeObjId(out, r.initialPointer());
        out.writeLong(r.createdAtMicros());
        writeObjId(out, r.extendedInfoObj());
        break;
      case VALUE:
        ContentValueObj v = (ContentValueObj) obj;
        writeString(out, v.contentId());
        writeVarInt(out, v.payload());
        writeBytes(out, v.data().toByteArray());
        break;
      case STRING:
        StringObj s = (StringObj) obj;
        writeString(out, s.contentType());
        writeBytes(out, s.text().toByteArray());
        break;
      case INDEX_SEGMENTS:
        writeStripes(out, ((IndexSegmentsObj) obj).stripes());
        break;
      case INDEX:
        writeBytes(out, ((IndexObj) obj).index().toByteArray());
        break;
      default:
        throw new IllegalArgumentException("Unsupported object type " + obj.type());
    }
    return out.toByteArray();
  }

  public static Obj deserializeObj(ObjId id, byte[] data) {
    ByteArrayDataInput in = ByteStreams.newDataInput(data);
    // The byte is read as a signed value. Values 0 to 127 cast back to the same char that was
    // written.
    ObjType type = ObjType.fromShortName(String.valueOf((char) in.readByte()));
    switch (type) {
      case COMMIT:
        // Reads must follow the write order exactly: created, seq and message in this chain, then
        // the headers, then the remaining attributes in the chained setters below.
        ImmutableCommitObj.Builder c =
            CommitObj.commitBuilder().id(id).created(in.readLong()).seq(in.readLong()).message(readString(in));
        CommitHeaders.Builder headers = CommitHeaders.newCommitHeaders();
        for (int i = readVarInt(in); i > 0; i--) {
          String name = readString(in);
          readStrings(in).forEach(value -> headers.add(name, value));
        }
        return c.headers(headers.build())
            .tail(readObjIds(in))
            .secondaryParents(readObjIds(in))
            .incrementalIndex(ByteString.copyFrom(readBytes(in)))
            .referenceIndex(readObjId(in))
            .referenceIndexStripes(readStripes(in))
            .incompleteIndex(in.readBoolean())
            .commitType(CommitType.values()[in.readByte()])
            .build();
      case REF:
        // Java evaluates arguments left to right, which matches the write order: name,
        // initialPointer, createdAtMicros, extendedInfoObj.
        return ImmutableRefObj.of(readString(in), id, readObjId(in), in.readLong(), readObjId(in));
      case VALUE:
        return ImmutableContentValueObj.of(
            id, readString(in), readVarInt(in), ByteString.copyFrom(readBytes(in)));
      case STRING:
        return ImmutableStringObj.of(id, readString(in), ByteString.copyFrom(readBytes(in)));
      case INDEX_SEGMENTS:
        return ImmutableIndexSegmentsObj.of(id, readStripes(in));
      case INDEX:
        return ImmutableIndexObj.of(id, ByteString.copyFrom(readBytes(in)));
      default:
        throw new IllegalArgumentException("Unsupported object type " + type);
    }
  }

  /**
   * References are not content-addressed. Name, pointer and deleted flag are written with no type
   * byte and are never hashed.
   */
  public static byte[] serializeReference(Reference reference) {
    ByteArrayDataOutput out = ByteStreams.newDataOutput();
    writeString(out, reference.name());
    writeObjId(out, reference.pointer());
    out.writeBoolean(reference.deleted());
    return out.toByteArray();
  }

  public static Reference deserializeReference(byte[] data) {
    ByteArrayDataInput in = ByteStreams.newDataInput(data);
    return Reference.reference(readString(in), readObjId(in), in.readBoolean());
  }

  // helpers, also used by the serialized indexes

  public static void writeVarInt(ByteArrayDataOutput out, int value) {
    // Emits 7 bits per byte, least significant first, and sets 0x80 on every byte but the last.
    // For example, 300 (0x12C) becomes 0xAC 0x02. The unsigned shift makes a negative int take
    // five bytes, the last holding its top four bits.
    while ((value & ~0x7f) != 0) {
      out.writeByte((value & 0x7f) | 0x80);
      value >>>= 7;
    }
    out.writeByte(value);
  }

  public static int readVarInt(ByteArrayDataInput in) {
    int value = 0;
    for (int shift = 0; ; shift += 7) {
      // readByte is signed, but the 0x7f mask and the 0x80 test act only on the low eight bits.
      // For 0xAC 0x02: 0xAC adds 44 and continues, then 0x02 adds 2 << 7 = 256, returning 300.
      int b = in.readByte();
      value |= (b & 0x7f) << shift;
      if ((b & 0x80) == 0) {
        return value;
      }
    }
  }

  public static void writeBytes(ByteArrayDataOutput out, byte[] bytes) {
    // Length prefix, then the raw bytes; an empty array is just the single byte 0x00.
    writeVarInt(out, bytes.length);
    out.write(bytes);
  }

  public static byte[] readBytes(ByteArrayDataInput in) {
    byte[] bytes = new byte[readVarInt(in)];
    // readFully reads exactly the prefixed count and fails if the input holds fewer bytes.
    in.readFully(bytes);
    return bytes;
  }

  public static void writeString(ByteArrayDataOutput out, String s) {
    writeBytes(out, s.getBytes(UTF_8));
  }

  public static String readString(ByteArrayDataInput in) {
    return new String(readBytes(in), UTF_8);
  }

  /** Writes a nullable id; {@code null} is written as an empty byte array. */
  public static void writeObjId(ByteArrayDataOutput out, @Nullable ObjId id) {
    // A null id and a zero-byte id produce the same output, and both read back as null.
    writeBytes(out, id != null ? id.asByteArray() : new byte[0]);
  }

  @Nullable
  public static ObjId readObjId(ByteArrayDataInput in) {
    byte[] b = readBytes(in);
    return b.length > 0 ? ObjId.objIdFromBytes(b) : null;
  }

  private static void writeStrings(ByteArrayDataOutput out, List<String> list) {
    writeVarInt(out, list.size());
    list.forEach(s -> writeString(out, s));
  }

  private static List<String> readStrings(ByteArrayDataInput in) {
    List<String> list = new ArrayList<>();
    for (int i = readVarInt(in); i > 0; i--) {
      list.add(readString(in));
    }
    return list;
  }

  private static void writeObjIds(ByteArrayDataOutput out, List<ObjId> ids) {
    writeVarInt(out, ids.size());
    ids.forEach(id -> writeObjId(out, id));
  }

  private static List<ObjId> readObjIds(ByteArrayDataInput in) {
    List<ObjId> list = new ArrayList<>();
    for (int i = readVarInt(in); i > 0; i--) {
      list.add(readObjId(in));
    }
    return list;
  }

  private static void writeStripes(ByteArrayDataOutput out, List<IndexStripe> stripes) {
    writeVarInt(out, stripes.size());
    for (IndexStripe s : stripes) {
      writeString(out, s.firstKey().rawString());
      writeString(out, s.lastKey().rawString());
      writeObjId(out, s.segment());
    }
  }

  private static List<IndexStripe> readStripes(ByteArrayDataInput in) {
    List<IndexStripe> list = new ArrayList<>();
    for (int i = readVarInt(in); i > 0; i--) {
      // Arguments evaluate left to right, so firstKey, lastKey and segment are read in their
      // written order.
      list.add(
          IndexStripe.indexStripe(
              StoreKey.keyFromString(readString(in)), StoreKey.keyFromString(readString(in)), readObjId(in)));
    }
    return list;
  }
}
