/*
 * Stand-in for com.captiveimagination.jgn.message.type.TimestampedMessage of the JGN networking library,
 * which is not available.
 */
package com.captiveimagination.jgn.message.type;

/**
 * Marks a message as timestamped.
 */
public interface TimestampedMessage
{
}
