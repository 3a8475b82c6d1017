package net.minecraft.entity;

/** Stand-in for Minecraft's entity (pk). */
public class Entity {}
