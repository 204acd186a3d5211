package org.galrarel.versioned.storage.common.persist;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import com.google.common.io.BaseEncoding;

/** Id of a stored object: usually the SHA-256 of its serialized form, in hex string form. */
public final class ObjId implements Comparable<ObjId> {
  /** The "no commit" id, the parent of a root commit and the pointer of an empty reference. */
  public static final ObjId EMPTY_OBJ_ID =
      objIdFromString("2e1cfa82b035c26cbbbdae632cea070514eb8b773f616aaeaf668e2f0be8f10d");

  /**
   * Arrays are cloned whenever they come in from or go out to callers, so equals and hashCode stay
   * stable.
   */
  private final byte[] bytes;

  private ObjId(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ObjId objIdFromString(String hex) {
    // Input is lower-cased first, so uppercase hex is accepted. Odd-length or non-hex text throws
    // IllegalArgumentException.
    return new ObjId(BaseEncoding.base16().lowerCase().decode(hex.toLowerCase()));
  }

  public static ObjId objIdFromBytes(byte[] bytes) {
    return new ObjId(bytes.clone());
  }

  /**
   * Has the same 32-byte length as SHA-256 ids, but is not derived from content.
   */
  public static ObjId randomObjId() {
    byte[] b = new byte[32];
    ThreadLocalRandom.current().nextBytes(b);
    return new ObjId(b);
  }

  /** SHA-256 of the given bytes. */
  public static ObjId sha256(byte[] data) {
    try {
      return new ObjId(MessageDigest.getInstance("SHA-256").digest(data));
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so this exception is not expected.
      throw new IllegalStateException(e);
    }
  }

  public byte[] asByteArray() {
    return bytes.clone();
  }

  public int size() {
    return bytes.length;
  }

  @Override
  public int compareTo(ObjId o) {
    // Unsigned comparison sorts 0x80 after 0x7f, the same order as the hex strings.
    return Arrays.compareUnsigned(bytes, o.bytes);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ObjId && Arrays.equals(bytes, ((ObjId) o).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return BaseEncoding.base16().lowerCase().encode(bytes);
  }
}
