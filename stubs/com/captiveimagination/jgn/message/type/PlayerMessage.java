/*
 * Stand-in for com.captiveimagination.jgn.message.type.PlayerMessage of the JGN networking library,
 * which is not available.
 */
package com.captiveimagination.jgn.message.type;

/**
 * Marks a message as sent between players.
 */
public interface PlayerMessage
{
}
