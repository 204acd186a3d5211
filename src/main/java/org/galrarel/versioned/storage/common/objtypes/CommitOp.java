package org.galrarel.versioned.storage.common.objtypes;

import java.util.UUID;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.indexes.ElementSerializer;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;

/** The value of a key in a commit's index: what happened to the key, its payload, value and content id. */
@Value.Immutable
public interface CommitOp {
  ElementSerializer<CommitOp> COMMIT_OP_SERIALIZER = new CommitOpSerializer();

  @Value.Parameter(order = 1)
  Action action();

  @Value.Parameter(order = 2)
  int payload();

  @Value.Parameter(order = 3)
  @Nullable
  ObjId value();

  @Value.Parameter(order = 4)
  @Nullable
  UUID contentId();

  static CommitOp commitOp(Action action, int payload, @Nullable ObjId value, @Nullable UUID contentId) {
    return ImmutableCommitOp.of(action, payload, value, contentId);
  }

  /**
   * Payload, value and content id are kept unchanged.
   */
  default CommitOp withAction(Action action) {
    return commitOp(action, payload(), value(), contentId());
  }

  /**
   * ADD/REMOVE: done by the commit itself; INCREMENTAL_ADD/INCREMENTAL_REMOVE: done by an earlier commit and
   * still in the incremental index; NONE: an element of a reference index (the key exists).
   */
  enum Action {
    /**
     * These characters are the serialized form in stored indexes, so changing one makes existing
     * data unreadable. The lowercase codes are the incremental variants.
     */
    NONE('N', true, false),
    ADD('A', true, true),
    REMOVE('R', false, true),
    INCREMENTAL_ADD('a', true, false),
    INCREMENTAL_REMOVE('r', false, false);

    private final char code;
    private final boolean exists;
    private final boolean currentCommit;

    Action(char code, boolean exists, boolean currentCommit) {
      this.code = code;
      this.exists = exists;
      this.currentCommit = currentCommit;
    }

    /** Whether the key exists in the commit's content. */
    public boolean exists() {
      return exists;
    }

    /** Whether the commit itself added or removed the key. */
    public boolean currentCommit() {
      return currentCommit;
    }

    public char code() {
      return code;
    }

    /**
     * An unknown code, such as one from damaged data, throws IllegalArgumentException.
     */
    public static Action fromCode(char code) {
      for (Action a : values()) {
        if (a.code == code) {
          return a;
        }
      }
      throw new IllegalArgumentException("Unknown action " + code);
    }
  }

  /** Serialized form of a commit op in a serialized index. */
  final class CommitOpSerializer implements ElementSerializer<CommitOp> {
    @Override
    public int serializedSize(CommitOp op) {
      ObjId v = op.value();
      // Upper bound: action byte, up to 5 varint bytes for payload, id length byte, id bytes, flag
      // byte, 16 UUID bytes. For example, a 32-byte id plus content id gives 1+5+1+32+1+16 = 56.
      return 1 + 5 + 1 + (v != null ? v.size() : 0) + 1 + (op.contentId() != null ? 16 : 0);
    }

    @Override
    public void serialize(CommitOp op, ByteArrayDataOutput out) {
      // The field order must match deserialize.
      out.writeByte(op.action().code());
      ObjSerialization.writeVarInt(out, op.payload());
      ObjSerialization.writeObjId(out, op.value());
      UUID cid = op.contentId();
      out.writeBoolean(cid != null);
      if (cid != null) {
        out.writeLong(cid.getMostSignificantBits());
        out.writeLong(cid.getLeastSignificantBits());
      }
    }

    @Override
    public CommitOp deserialize(ByteArrayDataInput in) {
      Action action = Action.fromCode((char) in.readByte());
      int payload = ObjSerialization.readVarInt(in);
      ObjId value = ObjSerialization.readObjId(in);
      // Java evaluates arguments left to right, so the first long read is the most significant
      // half, matching serialize.
      UUID cid = in.readBoolean() ? new UUID(in.readLong(), in.readLong()) : null;
      return commitOp(action, payload, value, cid);
    }
  }
}
