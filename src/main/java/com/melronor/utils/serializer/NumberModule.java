/*
 * Registers Jackson serializers that write Long, long and BigInteger values as JSON strings, for
 * example 12345 as "12345", and hands BigDecimal to BigDecimalSerializer; no deserializers are
 * added.
 */
package com.melronor.utils.serializer;

import com.fasterxml.jackson.core.json.PackageVersion;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * custom override default number serialize behavior
 */
public class NumberModule extends SimpleModule {

    /**
     * Counter naming each instance NumberModule1, NumberModule2 and so on.
     */
    private static final AtomicInteger MODULE_ID_SEQ = new AtomicInteger(1);

    public NumberModule() {
        super(
                NumberModule.class.getSimpleName() + MODULE_ID_SEQ.getAndIncrement(),
                PackageVersion.VERSION
        );

        // Long 序列化为字符串
        addSerializer(Long.class, ToStringSerializer.instance);
        // Primitive long fields are looked up by Long.TYPE, separate from the boxed Long above, so
        // both registrations are needed.
        addSerializer(Long.TYPE, ToStringSerializer.instance);

        // BigDecimal
        addSerializer(BigDecimal.class, BigDecimalSerializer.instance);

        // BigInteger 序列化为字符串
        addSerializer(BigInteger.class, ToStringSerializer.instance);
    }

}
