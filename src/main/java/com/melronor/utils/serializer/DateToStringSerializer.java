/*
 * Writes a java.util.Date as a JSON string by turning its epoch milliseconds into a zoned
 * date-time, then formatting that with one shared pattern.
 */
package com.melronor.utils.serializer;

import com.fasterxml.jackson.databind.ser.std.ToStringSerializerBase;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * serialize java.util.Date as a "yyyy-MM-dd HH:mm:ss" string in the JVM's default time zone
 */
public class DateToStringSerializer extends ToStringSerializerBase {

    public static final DateToStringSerializer instance = new DateToStringSerializer();

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public DateToStringSerializer() {
        super(Date.class);
    }

    @Override
    public String valueToString(Object value) {
        // The default zone is read on every call, so changing it changes the output; milliseconds
        // are dropped, e.g. 03:04:05.678 prints as "03:04:05".
        return FORMAT.format(Instant.ofEpochMilli(((Date) value).getTime()).atZone(ZoneId.systemDefault()));
    }
}
