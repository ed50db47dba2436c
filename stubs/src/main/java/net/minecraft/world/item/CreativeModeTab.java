// Stand-in for Minecraft 1.20.1 CreativeModeTab: a creative inventory tab; its entries carry a visibility.
package net.minecraft.world.item;

public class CreativeModeTab {
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }
}
