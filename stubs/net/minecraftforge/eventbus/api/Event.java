// Stand-in for Forge's event base class (not the real Forge): what every posted event extends.
package net.minecraftforge.eventbus.api;

/**
 * Forge's Event can be canceled and can carry a result. This one has neither, so nothing posted
 * here can be canceled.
 */
public class Event {
}
