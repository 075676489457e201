package encode.cost;

import java.util.Arrays;

/**
 * The code tables of the cost graph's five modes (0 upper, 1 lower, 2 digit, 3 mixed, 4
 * punctuation). A LATCH_TABLE entry holds the bit count of the latch in its high 16 bits and the
 * code in its low 16 bits; SHIFT_TABLE holds the shift code from one mode to another (-1: none).
 */
final class DownloadApi {
  static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  static final int[][] LATCH_TABLE = {
    {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
    {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
    {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
        (14 << 16) + (14 << 10) + (29 << 5) + 30},
    {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
    {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30,
        (10 << 16) + (31 << 5) + 29, 0},
  };

  static final int[][] SHIFT_TABLE = new int[6][6];

  static {
    for (int[] table : SHIFT_TABLE) {
      Arrays.fill(table, -1);
    }
    SHIFT_TABLE[0][4] = 0;
    SHIFT_TABLE[1][4] = 0;
    SHIFT_TABLE[1][0] = 28;
    SHIFT_TABLE[3][4] = 0;
    SHIFT_TABLE[2][4] = 0;
    SHIFT_TABLE[2][0] = 15;
  }

  private DownloadApi() {}
}
