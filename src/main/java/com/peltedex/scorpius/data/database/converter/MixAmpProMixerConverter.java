/*
 * Converts a list of MixAmpProMixerModel objects to Gson JSON text for a single database column
 * and back, returning null for null input either way.
 */
package com.peltedex.scorpius.data.database.converter;

import androidx.room.TypeConverter;

import com.peltedex.scorpius.data.database.entity.MixAmpProMixerModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class MixAmpProMixerConverter implements Serializable {
    @TypeConverter
    public String fromOptionValuesList(List<MixAmpProMixerModel> mixAmpMixerModelList) {
        // This is checked before Gson runs, so a null list is stored as SQL NULL rather than as
        // the text "null". An empty list is written as "[]" and reads back as an empty list.
        if (mixAmpMixerModelList == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<MixAmpProMixerModel>>() {
        }.getType();
        return gson.toJson(mixAmpMixerModelList, type);
    }

    @TypeConverter
    public List<MixAmpProMixerModel> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<MixAmpProMixerModel>>() {
        }.getType();
        return gson.fromJson(optionValuesString, type);
    }
}
