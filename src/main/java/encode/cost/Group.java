package encode.cost;

import com.google.zxing.common.BitArray;

/** An operation that writes a fixed code: a mode latch or shift, or a copy distance. */
final class Group extends EncodeOp {
  private final int bits;
  private final int nbits;

  Group(EncodeOp previous, int bits, int nbits) {
    super(previous);
    this.bits = bits;
    this.nbits = nbits;
  }

  @Override
  public void emit(BitArray w, byte[] source) {
    w.appendBits(bits, nbits);
  }
}
