/*
 * Abstract hit-test region with an anchor point; Box implements it as a rectangle whose test
 * excludes all four edges.
 */
package unnamed;

public abstract class ClickArea {
    protected int x, y;

    public abstract boolean contains(int x, int y);

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public static class Box extends ClickArea {
        private final int height, width;

        /**
         * Height comes before width in the argument list.
         */
        public Box(int x, int y, int h, int w) {
            this.x = x;
            this.y = y;
            this.height = h;
            this.width = w;
        }

        @Override
        public boolean contains(int x, int y) {
            // The comparisons are strict: for Box(10, 10, 5, 20), x must be 11 to 29 and y 11 to
            // 14.
            return x > this.x && y > this.y && x < this.x + this.width && y < this.y + this.height;
        }
    }
}
