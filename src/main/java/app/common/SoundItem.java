/*
 * A plain holder that Gson fills from one JSON object, matching fields by name.
 */
package app.common;

/**
 * One sound of a sound list: the name it is listed under and its res/raw sound, by file name.
 */
public final class SoundItem {

    public String name;
    public String sound;
}
