/*
 * Writes a BigDecimal as a JSON string through Jackson's to-string base, using its plain decimal
 * form.
 */
package com.melronor.utils.serializer;

import com.fasterxml.jackson.databind.ser.std.ToStringSerializerBase;

import java.math.BigDecimal;

/**
 * serialize BigDecimal as a string without exponent, e.g. 1E+3 as "1000"
 */
public class BigDecimalSerializer extends ToStringSerializerBase {

    public static final BigDecimalSerializer instance = new BigDecimalSerializer();

    public BigDecimalSerializer() {
        super(BigDecimal.class);
    }

    @Override
    public String valueToString(Object value) {
        // toPlainString drops any exponent but keeps the scale, so 0.10 stays "0.10" rather than
        // "0.1".
        return ((BigDecimal) value).toPlainString();
    }
}
