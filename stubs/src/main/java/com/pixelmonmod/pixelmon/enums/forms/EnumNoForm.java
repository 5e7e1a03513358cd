// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the single default form every stand-in species has.
package com.pixelmonmod.pixelmon.enums.forms;

public enum EnumNoForm implements IEnumForm {
    NoForm;

    @Override
    public byte getForm() {
        return 0;
    }
}
