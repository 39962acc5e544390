/*
 * Stand-in for com.captiveimagination.jgn.message.type.CertifiedMessage of the JGN networking library,
 * which is not available.
 */
package com.captiveimagination.jgn.message.type;

/**
 * Marks a message as delivered reliably.
 */
public interface CertifiedMessage
{
}
