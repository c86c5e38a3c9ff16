// Stand-in for the Bukkit API: a plugin's config.yml, read and written as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static FileConfiguration load(File file) throws IOException
    {
        FileConfiguration config = new FileConfiguration();
        if (file.exists())
        {
            try (Reader reader = Files.newBufferedReader(file.toPath()))
            {
                Map<String, Object> read = new Yaml().load(reader);
                if (read != null)
                {
                    config.values.putAll(read);
                }
            }
        }
        return config;
    }

    public void save(File file) throws IOException
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath()))
        {
            new Yaml(options).dump(values, writer);
        }
    }

    public void set(String path, Object value)
    {
        // The path is kept as one flat key, so "a.b" is not nested under "a" as Bukkit's dotted
        // paths would be.
        values.put(path, value);
    }

    public String getString(String path)
    {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
