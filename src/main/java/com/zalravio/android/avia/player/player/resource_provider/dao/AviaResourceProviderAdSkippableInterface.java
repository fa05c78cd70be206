/*
 * Adds skipAd to the resource-provider contract for providers whose ads can be skipped.
 */
package com.zalravio.android.avia.player.player.resource_provider.dao;

public interface AviaResourceProviderAdSkippableInterface extends AviaResourceProviderInterface {
    boolean skipAd();
}
