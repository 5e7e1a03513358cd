// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a form of a species.
package com.pixelmonmod.pixelmon.enums.forms;

public interface IEnumForm {
    byte getForm();
}
