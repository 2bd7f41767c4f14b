// Stand-in for Forge's PlayerWakeUpEvent: a player got out of bed.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerWakeUpEvent extends Event {
}
