/*
 * Runs every value through one mapper that registers JavaTimeModule and NumberModule. The tests
 * check formatted output, round-trip parsing and rejection of other layouts. They also check that
 * registering each module twice keeps all four instances.
 */
package com.melronor.utils.serializer;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;

/**
 * each job of both modules, through a mapper that registers them as an application does
 */
public class ModulesTest {

    /**
     * JUnit 4 builds a new test object for each test method, so each test gets a fresh mapper.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModules(new JavaTimeModule(), new NumberModule());

    public static class Bean {
        public long id = 42;
    }

    /**
     * Passes only if reading json as type throws JsonMappingException or a subclass of it.
     */
    private void assertRejected(String json, Class<?> type) throws Exception {
        assertThrows(JsonMappingException.class, () -> mapper.readValue(json, type));
    }

    // JavaTimeModule

    @Test
    public void writesDateInDefaultZone() throws Exception {
        // The Date is built from a local time in the default zone, so the expected text holds
        // wherever the JVM runs.
        Date date = Date.from(LocalDateTime.of(2024, 1, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toInstant());
        assertEquals("\"2024-01-02 03:04:05\"", mapper.writeValueAsString(date));
    }

    @Test
    public void localDateTimeUsesPattern() throws Exception {
        // The 123 ms fraction is not written, so the output has second precision.
        assertEquals("\"2024-01-02 10:20:30\"",
                mapper.writeValueAsString(LocalDateTime.of(2024, 1, 2, 10, 20, 30, 123_000_000)));
        assertEquals(LocalDateTime.of(2024, 1, 2, 10, 20, 30),
                mapper.readValue("\"2024-01-02 10:20:30\"", LocalDateTime.class));
        // The ISO "T" separator is refused; only the space-separated pattern parses.
        assertRejected("\"2024-01-02T10:20:30\"", LocalDateTime.class);
    }

    @Test
    public void localDateUsesPattern() throws Exception {
        assertEquals("\"2024-01-02\"", mapper.writeValueAsString(LocalDate.of(2024, 1, 2)));
        assertEquals(LocalDate.of(2024, 1, 2), mapper.readValue("\"2024-01-02\"", LocalDate.class));
        assertRejected("\"2024/01/02\"", LocalDate.class);
    }

    @Test
    public void localTimeUsesPattern() throws Exception {
        assertEquals("\"10:20:30\"", mapper.writeValueAsString(LocalTime.of(10, 20, 30, 5)));
        assertEquals(LocalTime.of(10, 20, 30), mapper.readValue("\"10:20:30\"", LocalTime.class));
        assertRejected("\"10:20\"", LocalTime.class);
    }

    // NumberModule

    @Test
    public void writesNumbersAsStrings() throws Exception {
        // 9007199254740993 is 2^53+1, which a double cannot hold exactly, so the long must travel
        // as a string; BigDecimal 0.10 keeps its scale.
        assertEquals("[\"9007199254740993\",\"12\",\"1000\",\"0.10\"]", mapper.writeValueAsString(List.of(
                9007199254740993L, BigInteger.valueOf(12), new BigDecimal("1E+3"), new BigDecimal("0.10"))));
        // A primitive long field is written as a string too, not only boxed values in lists.
        assertEquals("{\"id\":\"42\"}", mapper.writeValueAsString(new Bean()));
    }

    // both modules

    @Test
    public void eachInstanceIsRegistered() {
        ObjectMapper twice = new ObjectMapper().registerModules(
                new JavaTimeModule(), new JavaTimeModule(), new NumberModule(), new NumberModule());
        // Four ids means each instance counts as its own module rather than being merged with
        // another of the same type.
        assertEquals(4, twice.getRegisteredModuleIds().size());
    }
}
