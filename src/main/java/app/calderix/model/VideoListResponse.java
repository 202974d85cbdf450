/*
 * Empty model type that VideoApi's video-list call returns; it declares no fields.
 */
package app.calderix.model;

public class VideoListResponse {
}
