package app.listeners;

import java.util.ArrayList;

import app.common.SoundItem;

/**
 * Binds ArrayList<SoundItem> in the superclass, where reflection can read it at runtime.
 */
public final class SoundItemListTypeToken extends f.g.e.b0.a<ArrayList<SoundItem>>{}
