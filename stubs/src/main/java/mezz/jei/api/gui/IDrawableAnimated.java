// Stand-in for JEI 4.x API.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        LEFT, BOTTOM
    }
}
