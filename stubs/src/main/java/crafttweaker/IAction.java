// Stand-in for CraftTweaker 4.x (Minecraft 1.12.2): a script action, applied later.
package crafttweaker;

public interface IAction {
    void apply();
}
