/*
 * Registers Jackson serializers and deserializers that fix text formats for date and time values:
 * LocalDateTime as yyyy-MM-dd HH:mm:ss, LocalDate as yyyy-MM-dd and LocalTime as HH:mm:ss, each
 * read back with the same pattern it is written with. java.util.Date gets only a serializer,
 * DateToStringSerializer, so reading it is left to whatever the mapper otherwise uses.
 */
package com.melronor.utils.serializer;

import com.fasterxml.jackson.core.json.PackageVersion;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalTimeSerializer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * custom override default date serialize behavior
 */
public class JavaTimeModule extends SimpleModule {

    /**
     * Shared by all instances; each constructor call takes the next value, so modules are named
     * JavaTimeModule1, JavaTimeModule2 and so on.
     */
    private static final AtomicInteger MODULE_ID_SEQ = new AtomicInteger(1);

    public JavaTimeModule() {
        super(
                JavaTimeModule.class.getSimpleName() + MODULE_ID_SEQ.getAndIncrement(),
                PackageVersion.VERSION
        );

        // java.util.Date
        addSerializer(Date.class, DateToStringSerializer.instance);

        // java.time.LocalDateTime
        DateTimeFormatter datetimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The pattern has no fraction field, so sub-second parts are dropped on output.
        addSerializer(LocalDateTime.class, new LocalDateTimeSerializer(datetimeFormat));
        addDeserializer(LocalDateTime.class, new LocalDateTimeDeserializer(datetimeFormat));

        // java.time.LocalDate
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        addSerializer(LocalDate.class, new LocalDateSerializer(dateFormat));
        addDeserializer(LocalDate.class, new LocalDateDeserializer(dateFormat));

        // java.time.LocalTime
        DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm:ss");
        addSerializer(LocalTime.class, new LocalTimeSerializer(timeFormat));
        addDeserializer(LocalTime.class, new LocalTimeDeserializer(timeFormat));
    }
}
