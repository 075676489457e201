package encode.cost;

import com.google.zxing.common.BitArray;

/**
 * Represents a single encoding operation in the cost graph.
 */
public abstract class EncodeOp {
  /**
   * The previous operation.
   */
  public final EncodeOp previous;

  /**
   * Constructs the op.
   * 
   * @param previous
   */
  public EncodeOp(EncodeOp previous) {
    // Ops are never changed after construction, so many heads can share one older tail.
    this.previous = previous;
  }

  /**
   * Appends an insert operation and returns a new head.
   * 
   * @param bits
   * @param nbits
   * @return new head
   */
  public final EncodeOp appendInsert(int bits, int nbits) {
    // This returns a new head and leaves this op unchanged. Earlier paths that share it keep their
    // own state.
    return new Group(this, bits, nbits);
  }

  /**
   * Appends a copy operation and returns a new head.
   * 
   * @param to
   * @param length
   * @return new head
   */
  public final EncodeOp appendCopy(int to, int length) {
    return new CopyOp(this, to, length);
  }

  /**
   * Emits the encoded bits for the operation.
   * 
   * @param w
   * @param source
   */
  public abstract void emit(BitArray w, byte[] source);

  /**
   * Returns the previous operation.
   * 
   * @return previous operation
   */
  public final EncodeOp getPrevious() {
    return previous;
  }

  /** The END operation. */
  public static final EncodeOp END = new Group(null, 0, 0);
}
