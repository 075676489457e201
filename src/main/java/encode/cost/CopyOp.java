package encode.cost;

import com.google.zxing.common.BitArray;

/**
 * An operation that copies {@code length} raw bytes of the input from position {@code to}, after
 * a binary-shift header: 5 bits of 31, then the count in 5 bits (up to 31 bytes), or a second
 * header before byte 31 (up to 62), or the count less 31 in 16 bits (more than 62).
 */
final class CopyOp extends EncodeOp {
  private final int to;
  private final int length;

  CopyOp(EncodeOp previous, int to, int length) {
    super(previous);
    this.to = to;
    this.length = length;
  }

  @Override
  public void emit(BitArray w, byte[] source) {
    for (int i = 0; i < length; i++) {
      if (i == 0 || (i == 31 && length <= 62)) {
        w.appendBits(31, 5);
        if (length > 62) {
          w.appendBits(length - 31, 16);
        } else if (i == 0) {
          w.appendBits(Math.min(length, 31), 5);
        } else {
          w.appendBits(length - 31, 5);
        }
      }
      w.appendBits(source[to + i], 8);
    }
  }
}
