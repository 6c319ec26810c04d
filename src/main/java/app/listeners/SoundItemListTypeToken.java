/*
 * Lets Gson see the full generic type ArrayList<SoundItem>, which erasure strips from class
 * literals.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.common.SoundItem;

public final class SoundItemListTypeToken extends TypeToken<ArrayList<SoundItem>>{}
