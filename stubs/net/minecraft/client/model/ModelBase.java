package net.minecraft.client.model;

/** Stand-in for Minecraft's model base. */
public class ModelBase {}
