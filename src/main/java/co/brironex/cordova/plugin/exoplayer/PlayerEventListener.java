/*
 * Declares no methods, so implementing it adds no obligations.
 */
package co.brironex.cordova.plugin.exoplayer;

public interface PlayerEventListener {
}
