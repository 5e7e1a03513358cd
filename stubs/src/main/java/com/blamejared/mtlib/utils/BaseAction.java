// Stand-in for MTLib (Minecraft 1.12.2): a named CraftTweaker action.
package com.blamejared.mtlib.utils;

import crafttweaker.IAction;

public abstract class BaseAction implements IAction {
    protected final String name;

    protected BaseAction(String name) {
        this.name = name;
    }
}
