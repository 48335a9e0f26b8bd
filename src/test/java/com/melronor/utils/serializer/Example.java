/*
 * Runs a small program that registers both modules on one ObjectMapper and prints a JSON array
 * mixing dates, times and numbers. It then reads a LocalDateTime back from its pattern string.
 */
package com.melronor.utils.serializer;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;

/**
 * the README's example: both modules on one mapper
 */
public class Example {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper().registerModules(new JavaTimeModule(), new NumberModule());
        // Each element is serialized by its runtime type, so one array shows each registered
        // serializer at work.
        System.out.println(mapper.writeValueAsString(List.of(new Date(), LocalDateTime.now(), LocalDate.now(),
                LocalTime.now(), Long.MAX_VALUE, BigInteger.TEN, new BigDecimal("1E+3"))));
        System.out.println(mapper.readValue("\"2024-01-02 10:20:30\"", LocalDateTime.class));
    }
}
