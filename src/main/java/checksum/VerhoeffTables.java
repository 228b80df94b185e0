/*
 * Serves two separate uses from one singleton. As an RxJava error consumer it only prints the
 * stack trace. Its two public static tables are read by index, [row][digit], and every entry lies
 * in 0 to 9.
 */
package checksum;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Holder that EmployeesActivity uses as the error consumer of the departments lookup. A failure
 * only leaves the list empty, so the filter sheet fetches it again when opened.
 * It also holds the two tables of the Verhoeff check digit scheme that XmlAssistModeFragment
 * checks an Aadhaar number or VID with: multiplication is the dihedral group D5 and permutation
 * the position permutation, row i for digit position i (mod 8) counted from the right.
 */
public final class VerhoeffTables implements Consumer<Throwable> {
    public static final VerhoeffTables INSTANCE = new VerhoeffTables();

    /**
     * The composition is not commutative: multiplication[1][5] is 6 but multiplication[5][1] is 9,
     * so operand order matters. Among rows and columns 0 to 4 it is addition mod 5; for example,
     * multiplication[3][4] is 2.
     */
    public static final int[][] multiplication = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};

    /**
     * Row 0 is the identity, so the rightmost digit enters unchanged.
     */
    public static final int[][] permutation = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
