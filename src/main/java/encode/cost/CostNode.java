package encode.cost;

import com.google.zxing.common.BitArray;
import java.util.Deque;
import java.util.LinkedList;

/**
 * CostNode.
 * 
 * This immutable object represents branching decisions in the cost graph.
 */
public final class CostNode {
  /** The path cost in bits. */
  public final int cost;

  /** The Chain. */
  public final EncodeOp chain;

  /**
   * The current mode of the path.
   */
  public final int mode;

  /**
   * The number of raw bytes in the current group.
   * 
   * These are copied from the input when the node is flushed.
   */
  public final int length;

  /** The initial node. */
  public static final CostNode START = new CostNode(EncodeOp.END, 0, 0/* length */, 0/* cost */);

  /**
   * Argument order is chain, mode, length, cost. START passes 0 for mode, length and cost.
   */
  public CostNode(EncodeOp chain, int mode, int length, int cost) {
    this.chain = chain;
    this.mode = mode;
    this.length = length;
    this.cost = cost;
  }

  /**
   * Returns the length.
   * 
   * @return the length
   */
  public int getLength() {
    return length;
  }

  /**
   * Returns the cost.
   * 
   * @return the cost
   */
  public int getCost() {
    return cost;
  }

  /**
   * Returns the mode.
   * 
   * @return the mode
   */
  public int getMode() {
    return mode;
  }

  /**
   * Returns true if this node's cost, plus the cost of changing to the mode of `other` and of a
   * flush that may be needed, is no greater than the cost of `other`.
   * 
   * @param other
   * @return true if this node is at least as cheap as `other`
   */
  public boolean isWithinCostOf(CostNode other) {
    // The high 16 bits of a LATCH_TABLE entry hold the bit count of the mode change. The low 16
    // bits hold the code itself.
    int deltaCost = DownloadApi.LATCH_TABLE[this.mode][other.mode] >> 16;
    int myCost = cost + deltaCost;

    // Are we going to need to flush?
    if (0 < other.length && (length == 0 || length > other.length)) {
      myCost += 10;
    }

    return myCost <= other.cost;
  }

  /**
   * Adds a copy distance.
   * 
   * @param mode
   * @param copyDistance
   * @return next node
   */
  public CostNode addDistance(int mode, int copyDistance) {
    int cost = this.cost;
    EncodeOp chain = this.chain;

    // Are we going to need to change modes?
    if (mode != this.mode) {
      // Yes.
      int encodedInt = DownloadApi.LATCH_TABLE[this.mode][mode];
      int nbits = encodedInt >> 16;
      chain = chain.appendInsert(encodedInt & 0xffff, nbits);
      cost += nbits;
    }
    // A distance takes 4 bits in mode 2 and 5 bits in every other mode.
    int distNbits = (mode == 2) ? 4 : 5;
    chain = chain.appendInsert(copyDistance, distNbits);

    return new CostNode(chain, mode, 0, cost + distNbits);
  }

  /**
   * Adds a copy distance using a pre-encoded value.
   * 
   * @param mode
   * @param distanceCode
   * @return next node
   */
  public CostNode addDistanceCode(int mode, int distanceCode) {
    int cost = this.cost;
    // The shift code is written at the width of the current mode. The node keeps this.mode
    // afterwards, so unlike addDistance this does not latch.
    int distNbits0 = (this.mode == 2) ? 4 : 5;
    int distNbits1 = 5;
    EncodeOp chain = this.chain;

    chain = chain.appendInsert(DownloadApi.SHIFT_TABLE[this.mode][mode], distNbits0);
    chain = chain.appendInsert(distanceCode, distNbits1);

    return new CostNode(chain, this.mode, 0, cost + distNbits0 + distNbits1);
  }

  /**
   * Adds zero or more copy bytes.
   * 
   * @param length
   * @return next node
   */
  public CostNode advance(int length) {
    EncodeOp chain = this.chain;
    int mode = this.mode;
    int cost = this.cost;

    // Are we going to need to change modes?
    if (mode == 4 || mode == 2) {
      // Yes.
      mode = 0;
      int encodedInt = DownloadApi.LATCH_TABLE[this.mode][mode];
      int encodedNbits = encodedInt >> 16;
      chain = chain.appendInsert(encodedInt & 0xffff, encodedNbits);
      cost += encodedNbits;
    }
    // This is the bit cost of one more byte given the bytes already pending. The first byte costs
    // 18, and so does the byte after 31. The byte after 62 costs 9, and every other byte costs 8.
    int lenNbits = (this.length == 0 || this.length == 31) ? 18 : (this.length == 62) ? 9 : 8;
    CostNode next = new CostNode(chain, mode, this.length + 1, cost + lenNbits);
    // A group is flushed at 2078 bytes. The argument plus one is passed as the end position of the
    // group.
    if (next.length == 2078) {
      return next.flush(length + 1);
    }
    return next;
  }

  /**
   * Adds a group (insert length and copy length codes) and resets the group length.
   * 
   * @param blockLength
   * @return next node
   */
  public CostNode flush(int blockLength) {
    // With nothing pending, no copy op is added and the same node is returned.
    if (this.length == 0) {
      // Degenerate case -- nothing to update.
      return this;
    }
    // The group ends at blockLength, so it starts at blockLength minus the pending count. For
    // example, 10 and 3 give a start of 7.
    EncodeOp chain = this.chain.appendCopy(blockLength - this.length, this.length);
    return new CostNode(chain, mode, 0, cost);
  }

  /**
   * Flushes the node and writes its chain, oldest operation first, into a new bit writer.
   */
  public BitArray encode(byte[] buffer) {
    Deque<EncodeOp> chain = new LinkedList<EncodeOp>();
    // The ops link from newest to oldest. Adding each one at the front reverses them into emit
    // order. END has no previous op, so it stops the walk, and it emits zero bits.
    for (EncodeOp op = flush(buffer.length).chain; op != null; op = op.getPrevious()) {
      chain.addFirst(op);
    }

    BitArray bitWriter = new BitArray();
    for (EncodeOp op : chain) {
      op.emit(bitWriter, buffer);
    }
    return bitWriter;
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", DownloadApi.MODE_NAMES[this.mode], this.cost, this.length);
  }
}
