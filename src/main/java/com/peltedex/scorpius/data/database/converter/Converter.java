/*
 * Stores a list of RoutingSourceTypeProfile objects in one database column as Gson JSON text and
 * reads it back. The two methods undo each other, and a null value passes through both as null.
 */
package com.peltedex.scorpius.data.database.converter;

import androidx.room.TypeConverter;

import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Converter implements Serializable {

    @TypeConverter
    public String fromOptionValuesList(List<RoutingSourceTypeProfile> routingSourceTypeOptions) {
        if (routingSourceTypeOptions == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<RoutingSourceTypeProfile>>() {
        }.getType();
        return gson.toJson(routingSourceTypeOptions, type);
    }

    @TypeConverter
    public List<RoutingSourceTypeProfile> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }
        Gson gson = new Gson();
        // Without this TypeToken, erasure would leave Gson only a raw List, and it would fill the
        // list with generic maps instead of RoutingSourceTypeProfile objects.
        Type type = new TypeToken<List<RoutingSourceTypeProfile>>() {
        }.getType();
        return gson.fromJson(optionValuesString, type);
    }
}
