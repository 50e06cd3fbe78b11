// Stand-in for JEI 19's IDrawable; nothing is drawn here.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
