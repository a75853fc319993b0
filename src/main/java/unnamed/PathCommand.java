package unnamed;

import java.util.Arrays;

/**
 * A path step written as an SVG path-data command letter with its numbers: M/m move, L/l line,
 * H/h and V/v horizontal and vertical lines, C/c cubic, S/s reflective cubic, Q/q quadratic,
 * T/t reflective quadratic, Z close. Lower case letters are relative to the current point.
 */
public final class PathCommand extends PathSegment {
    public final char command;
    public final float[] args;

    public PathCommand(char command, float... args) {
        // Both flags come from the letter in either case, so 'c' and 'C' both count as cubic.
        super(isCurve(command), isQuad(command));
        this.command = command;
        this.args = args;
    }

    private static boolean isCurve(char command) {
        char upper = Character.toUpperCase(command);
        return upper == 'C' || upper == 'S';
    }

    private static boolean isQuad(char command) {
        char upper = Character.toUpperCase(command);
        return upper == 'Q' || upper == 'T';
    }

    @Override
    public boolean equals(Object other) {
        // args compare by content, so two commands built separately with the same letter and
        // numbers are equal.
        return other instanceof PathCommand && ((PathCommand) other).command == this.command
                && Arrays.equals(((PathCommand) other).args, this.args);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the letter's code times 31, plus the content hash of args.
        return this.command * 31 + Arrays.hashCode(this.args);
    }

    @Override
    public String toString() {
        // Prints like path data: 'L' with 3 and 4 gives "L 3.0 4.0".
        StringBuilder text = new StringBuilder().append(this.command);
        for (float arg : this.args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }
}
