package unnamed;

/**
 * A drawable unit holding position, stats, gear and animation counters. drawUnit layers its
 * sprites from the slot tables chosen by headIndex, weaponIndex, bodyIndex and moveCount2.
 */
public class Unit extends EffectGroup {
	public int posX;
	public int posY;
	public UnitStats stats;
	public int hp;
	public short[] ordinal;
	private int animFrame;
	public int maxHp;
	public int level;
	private static int[] consts;
	private int frameTrack;
	public int weaponFrame;
	/**
	 * spookFactor and spookTick, not posX and posY, are the x and y from which every draw in
	 * drawUnit is placed.
	 */
	public int spookTick;
	public int exp;
	public int lastAction;
	public UnitView view;
	public int spookFactor;
	public int direction;
	public int moveCount;
	public boolean active;
	public short teamId;
	public static boolean soundsLoaded;
	public short headIndex;
	/**
	 * effectX and effectY anchor the gear effect on their own, apart from the unit's draw
	 * position.
	 */
	private int effectX;
	public short moveCount2;
	public Equipment[] equipment;
	public Equipment[] weapon;
	public boolean canAttack;
	public boolean airborne;
	private int cooldown;
	/**
	 * frameCounter selects the pose row of UDRLModels, so it must stay within that array's first
	 * dimension.
	 */
	public int frameCounter;
	private boolean ducking;
	/**
	 * The field initializer reads the static consts table. consts must therefore be filled before
	 * the first Unit is constructed; while it is null, construction throws NullPointerException.
	 */
	private int effectFrame = Unit.consts[1];
	public int state;
	private int patternTrack;
	public boolean isHidden;
	private int frameOffsetY;
	private int nextOffsetX;
	private int[] altFrames;
	private int bobFrame;
	public short bodyIndex;
	private int effectY;
	public short weaponIndex;
	public boolean airborne2;
	/**
	 * Indexed as [frameCounter][part][field]. Part consts[1] reads the head table, consts[0] the
	 * weapon table, consts[11] the body table and consts[9] the familiar table. Field consts[1]
	 * picks the slot, consts[0] adds to x and consts[11] subtracts from y.
	 */
	public static int[][][] UDRLModels;
	public int miniFrame;
	private int nextOffsetY;
	public boolean isPicking;

	// Picks the sprite frames for the unit and paints its mount, body, gear and effects.
	private void drawUnit(ScaledGraphics g) {
		// The whole draw sits in one try. The first failure, such as a null slot, a null weapon
		// entry or an index past the end of UDRLModels, abandons every later layer for this call,
		// the picking marker included.
		try {
			SlotTable headTable = World.slotTables[headIndex];
			SlotTable weaponTable = World.slotTables[weaponIndex];
			SlotTable bodyTable = World.slotTables[bodyIndex];
			// moveCount2 serves as the slot table index for the familiar layer.
			SlotTable familiarTable = World.slotTables[moveCount2];
			// An item in equipment slot consts[22] replaces the head table and also writes
			// headIndex. That write outlives this call, and headIndex is not restored here when
			// the slot empties.
			if (equipment != null && equipment[consts[22]] != null) {
				headTable = World.slotTables[equipment[consts[22]].template.id];
				headIndex = equipment[consts[22]].template.id;
			}
			// fall back to the default table when a frame is missing or not loaded yet
			if (headTable.slots != null && headTable.slots.length >= consts[5]) {
				for (int index = consts[1]; index < headTable.slots.length; index++) {
					if (headTable.slots[index] == null || !SpriteRenderer.isLoaded(headTable.slots[index].frameId)) {
						headTable = getFontByIndex(weaponFrame);
						break;
					}
				}
			} else {
				headTable = getFontByIndex(weaponFrame);
			}
			// Overlay frames are requested only when the head frame for the current pose has an id
			// above consts[8]; otherwise wFrame stays null and the overlay and its counter are
			// skipped. The id is read after the fallback above, so it comes from the fallback
			// table when that applied.
			int[] wFrame = headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId <= consts[8] ? null
					: headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId <= consts[8] ? null
							: getSpriteFrames();
			// miniFrame steps only on timer ticks whose period depends on state: consts[38] for
			// states consts[0] and consts[32], consts[11] for consts[11] and consts[38], consts[9]
			// for consts[8] and consts[9]. Other states freeze it. The wrap at wFrame.length keeps
			// it a valid index into the array fetched in this call.
			if (((state == consts[0] || state == consts[32]) && GameLoop.frameTimer % consts[38] == 0
					|| (state == consts[11] || state == consts[38]) && GameLoop.frameTimer % consts[11] == 0
					|| GameLoop.frameTimer % consts[9] == 0 && (state == consts[8] || state == consts[9]))
					&& wFrame != null) {
				miniFrame += consts[0];
				if (miniFrame >= wFrame.length) {
					miniFrame = consts[1];
				}
			}
			// State consts[45] draws only the gear effect at effectX and effectY plus the
			// consts[152] sprite; no body layers are painted.
			if (state == consts[45]) {
				// For kinds consts[77] and consts[73], a score below consts[11] picks the first of
				// two sprites. Other kinds draw no gear effect.
				if (hasShieldEquipped()) {
					if (weapon[consts[8]].template.kind == consts[77]) {
						if (weapon[consts[8]].score < consts[11]) {
							SpriteRenderer.draw(g, consts[148], effectX, effectY, consts[11], consts[19]);
						} else {
							SpriteRenderer.draw(g, consts[149], effectX, effectY, consts[11], consts[19]);
						}
					} else if (weapon[consts[8]].template.kind == consts[73]) {
						if (weapon[consts[8]].score < consts[11]) {
							SpriteRenderer.draw(g, consts[150], effectX, effectY, consts[11], consts[19]);
						} else {
							SpriteRenderer.draw(g, consts[151], effectX, effectY, consts[11], consts[19]);
						}
					}
				}
				SpriteRenderer.draw(g, consts[152], spookFactor, spookTick, consts[1], consts[19]);
			} else if (isHidden) {
				// A hidden unit that is not active draws nothing here, but it still reaches the
				// picking marker.
				if (active) {
					// Two residues of frameTimer modulo consts[4] switch to the consts[155]
					// sprite, so the image alternates on a fixed cycle.
					if (GameLoop.frameTimer % consts[4] != consts[153] && GameLoop.frameTimer % consts[4] != consts[2]) {
						SpriteRenderer.draw(g, consts[154], spookFactor, spookTick - consts[47], consts[1], consts[9]);
					} else {
						SpriteRenderer.draw(g, consts[155], spookFactor, spookTick - consts[47], consts[1], consts[9]);
					}
				}
			} else {
				// These offsets restart on every call. Only frameTrack, patternTrack, bobFrame and
				// miniFrame carry over between calls.
				int offsetY = consts[1];
				int customY = consts[1];
				int offsetX = consts[1];
				int modeDefault = consts[1];
				int[] modes;
				// frameTrack is shared with the buildColorTable arrays further down. In those
				// branches it is stepped twice per call and wrapped against whichever array is
				// checked last.
				if ((modes = createSpecialValues()) != null) {
					frameTrack += consts[0];
					if (frameTrack >= modes.length) {
						frameTrack = consts[1];
					}
				}
				// The mounted branches read weapon[consts[8]] without a null check; a missing
				// entry throws and the catch drops the rest of the unit. The rider's y here uses
				// row consts[1] of UDRLModels, not frameCounter, so the rider keeps one pose while
				// mounted.
				if (airborne) {
					if (weapon[consts[8]].template.kind == consts[77]) {
						if (weapon[consts[8]].score < consts[11]) {
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									// offsetY is a one-step bob. In states consts[11] and
									// consts[38] it becomes consts[0] once frameTimer modulo
									// consts[32] exceeds consts[9]. In states consts[0] and
									// consts[32] the period is consts[50] with threshold
									// consts[6]. Other states leave it at consts[1].
									offsetY = GameLoop.frameTimer % consts[32] > consts[9] ? consts[0] : consts[1];
								}
							} else {
								offsetY = GameLoop.frameTimer % consts[50] > consts[6] ? consts[0] : consts[1];
							}
							if (state == consts[9]) {
								// The state consts[9] shift is multiplied by direction, so it
								// changes sign with the facing.
								offsetX = consts[34] * direction;
							}
							// Both facings draw the same layers at the same positions; they differ
							// only in the fifth draw argument, consts[1] versus consts[11].
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[156], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[157] : consts[158], spookFactor, spookTick,
											consts[1], consts[19]);
								}
								// Rider y starts at spookTick, subtracts the fixed pose's y
								// offset, adds the head slot's own offsetY, subtracts consts[6],
								// then applies the bob and frameOffsetY.
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								// The second rider layer is raised by the measured height of
								// getAnimationId() plus consts[5]. A taller animation therefore
								// lifts it without other changes.
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[156], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[157] : consts[158], spookFactor, spookTick,
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						} else {
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameLoop.frameTimer % consts[32] > consts[9] ? consts[0] : consts[1];
								}
							} else {
								offsetY = GameLoop.frameTimer % consts[50] > consts[6] ? consts[0] : consts[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else if (!ducking) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[160] : consts[161], spookFactor, spookTick,
											consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick, consts[1], consts[19]);
								}
								// The modes overlay is drawn only in state consts[11], consts[37]
								// to the side of the unit, with the side set by the facing.
								if (state == consts[11] && modes != null) {
									SpriteRenderer.draw(g, modes[frameTrack], spookFactor - consts[37], spookTick - consts[11],
											consts[1], consts[19]);
								}
								// Ducking moves both rider layers consts[9] toward lower x and
								// subtracts consts[0] from y. The mount frame also switches to
								// consts[159].
								if (!ducking) {
									SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
											spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
													+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
													- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
									SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
											spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY
													+ nextOffsetY, consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, computeFrame(),
											spookFactor + offsetX + animFrame * direction - consts[9],
											spookTick - consts[0] - UDRLModels[consts[1]][consts[1]][consts[11]]
													+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
													- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
									SpriteRenderer.draw(g, computeNext(), spookFactor - consts[9] + nextOffsetX * direction,
											spookTick - consts[0] - SpriteRenderer.measure(getAnimationId()) - consts[5]
													+ offsetY + nextOffsetY, consts[1], consts[19]);
								}
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								} else if (!ducking) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[160] : consts[161], spookFactor, spookTick,
											consts[11], consts[19]);
								} else {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick, consts[11], consts[19]);
								}
								if (state == consts[11] && modes != null) {
									SpriteRenderer.draw(g, modes[frameTrack], spookFactor + consts[37], spookTick - consts[11],
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						}
					} else if (weapon[consts[8]].template.kind == consts[73]) {
						if (weapon[consts[8]].score < consts[11]) {
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameLoop.frameTimer % consts[32] > consts[9] ? consts[0] : consts[1];
								}
							} else {
								offsetY = GameLoop.frameTimer % consts[50] > consts[6] ? consts[0] : consts[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[162], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[150] : consts[163], spookFactor, spookTick,
											consts[1], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[162], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[150] : consts[163], spookFactor, spookTick,
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						} else if (weapon[consts[8]].score >= consts[11] && weapon[consts[8]].score < consts[8]) {
							int[] infos;
							if ((infos = buildColorTable()) != null) {
								frameTrack += consts[0];
								if (frameTrack >= infos.length) {
									frameTrack = consts[1];
								}
							}
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameLoop.frameTimer % consts[32] > consts[9] ? consts[0] : consts[1];
								}
							} else {
								offsetY = GameLoop.frameTimer % consts[50] > consts[6] ? consts[0] : consts[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[1], consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								}
								if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[11], consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						} else {
							int[] infos;
							if ((infos = buildColorTable()) != null) {
								frameTrack += consts[0];
								if (frameTrack >= infos.length) {
									frameTrack = consts[1];
								}
							}
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameLoop.frameTimer % consts[32] > consts[9] ? consts[0] : consts[1];
								}
							} else {
								offsetY = GameLoop.frameTimer % consts[50] > consts[6] ? consts[0] : consts[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[41], spookTick - consts[31],
											consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[52], spookTick + consts[11],
											consts[1], consts[19]);
								} else if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[16], spookTick, consts[1],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[43], spookTick, consts[1],
											consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[1], consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[16], spookTick, consts[1],
												consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[43], spookTick, consts[1],
												consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[16], spookTick, consts[1],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[43], spookTick, consts[1],
											consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[6], spookTick - consts[31],
											consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[37], spookTick + consts[9],
											consts[11], consts[19]);
								}
								if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[16], spookTick, consts[11],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[43], spookTick, consts[11],
											consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[11], consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[16], spookTick,
												consts[11], consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[43], spookTick,
												consts[11], consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[16], spookTick, consts[11],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[43], spookTick, consts[11],
											consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						}
					}
				} else if (airborne2) {
					// patternTrack is a separate counter from frameTrack and wraps against the
					// createSpriteIds array.
					int[] patterns;
					if ((patterns = createSpriteIds()) != null) {
						patternTrack += consts[0];
						if (patternTrack >= patterns.length) {
							patternTrack = consts[1];
						}
					}
					// bobFrame walks four phases of frameTimer modulo consts[6], split at
					// consts[9], consts[32] and consts[25], and customY gives the matching lift.
					// States consts[0] and consts[32] use only two phases, with a lift of minus
					// bobFrame. bobFrame is a field, so any other state keeps the phase from an
					// earlier call.
					if (state != consts[0] && state != consts[32]) {
						if (state == consts[11] || state == consts[38]) {
							if (GameLoop.frameTimer % consts[6] <= consts[9]) {
								bobFrame = consts[1];
							} else if (GameLoop.frameTimer % consts[6] <= consts[32]) {
								bobFrame = consts[0];
								customY = consts[11];
							} else if (GameLoop.frameTimer % consts[6] <= consts[25]) {
								bobFrame = consts[11];
								customY = consts[8];
							} else {
								bobFrame = consts[9];
								customY = consts[11];
							}
						}
					} else {
						bobFrame = GameLoop.frameTimer % consts[50] > consts[6] ? consts[0] : consts[1];
						customY = -bobFrame;
					}
					// These four-entry tables are rebuilt on every call and indexed by bobFrame,
					// so bobFrame must stay below consts[8].
					int[] plainFrames = new int[consts[8]];
					plainFrames[consts[1]] = consts[166];
					plainFrames[consts[0]] = consts[167];
					plainFrames[consts[11]] = consts[168];
					plainFrames[consts[9]] = consts[169];
					int[] armedFrames = new int[consts[8]];
					armedFrames[consts[1]] = consts[170];
					armedFrames[consts[0]] = consts[171];
					armedFrames[consts[11]] = consts[172];
					armedFrames[consts[9]] = consts[173];
					int[] rightEffectY = new int[consts[8]];
					rightEffectY[consts[1]] = spookTick - consts[49];
					rightEffectY[consts[0]] = spookTick - consts[51];
					rightEffectY[consts[11]] = spookTick - consts[49];
					rightEffectY[consts[9]] = spookTick - consts[51];
					// leftEffectY differs from rightEffectY only in its last entry.
					int[] leftEffectY = new int[consts[8]];
					leftEffectY[consts[1]] = spookTick - consts[49];
					leftEffectY[consts[0]] = spookTick - consts[51];
					leftEffectY[consts[11]] = spookTick - consts[49];
					leftEffectY[consts[9]] = spookTick - consts[49];
					int shiftX;
					// In state consts[9] the rider shifts by consts[34] per facing and is lifted a
					// further consts[30]. In all other states the shift is consts[85].
					if (state == consts[9]) {
						shiftX = consts[34] * direction;
						modeDefault = consts[30];
					} else {
						shiftX = consts[85] * direction;
					}
					// Only weapon kinds consts[90] and consts[72] draw anything in this branch.
					if (weapon[consts[8]].template.kind == consts[90]) {
						if (direction == consts[0]) {
							// The familiar goes first so the mount and rider paint over it. It
							// uses row consts[9] of UDRLModels at the current frameCounter and is
							// raised by consts[38].
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[1], consts[1]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[174], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[169], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, plainFrames[bobFrame], spookFactor, spookTick - customY, consts[1],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[175] : consts[88], spookFactor, spookTick,
										consts[1], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[1], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[1], consts[19]);
						} else {
							// The mirrored facing subtracts the model and slot x offsets instead
							// of adding them, which flips the layer around spookFactor.
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
											- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[11], consts[52]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[174], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[169], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, plainFrames[bobFrame], spookFactor, spookTick - customY, consts[11],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[175] : consts[88], spookFactor, spookTick,
										consts[11], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[11], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[11], consts[19]);
						}
					} else if (weapon[consts[8]].template.kind == consts[72]) {
						// From score consts[9] upward, a region of World.effectSheet is also drawn
						// beside the mount. Its source y is effectFrame times consts[9], so
						// effectFrame picks the row.
						if (weapon[consts[8]].score >= consts[9]) {
							if (direction == consts[0]) {
								SpriteRenderer.draw(g,
										familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
										spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
												+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
										spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
												+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
												- consts[38], consts[1], consts[1]);
								// break mount skips the shared draw at the end of this block. That
								// happens either when the state has no mount frame, or when the
								// bobbing frame and its effect have already been drawn with a
								// per-phase y.
								mount: {
									if (state == consts[9]) {
										SpriteRenderer.draw(g, consts[176], spookFactor, spookTick, consts[1], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor + consts[35], spookTick - consts[7], consts[1]);
									} else {
										int spriteId;
										if (state == consts[8]) {
											spriteId = consts[177];
										} else {
											if (state != consts[0] && state != consts[32]) {
												if (state != consts[11] && state != consts[38]) {
													break mount;
												}
												SpriteRenderer.draw(g, armedFrames[bobFrame], spookFactor, spookTick - customY,
														consts[1], consts[19]);
												g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9],
														consts[9], consts[1], spookFactor + consts[35], rightEffectY[bobFrame],
														consts[1]);
												break mount;
											}
											spriteId = bobFrame == 0 ? consts[178] : consts[179];
										}
										SpriteRenderer.draw(g, spriteId, spookFactor, spookTick, consts[1], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor + consts[35], spookTick - consts[48], consts[1]);
									}
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] - modeDefault - customY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault
												- customY + nextOffsetY, consts[1], consts[19]);
							} else {
								SpriteRenderer.draw(g,
										familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
										spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
												- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
										spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
												+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
												- consts[38], consts[11], consts[52]);
								mount: {
									if (state == consts[9]) {
										SpriteRenderer.draw(g, consts[176], spookFactor, spookTick, consts[11], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor - consts[51], spookTick - consts[7], consts[1]);
									} else {
										int spriteId;
										if (state == consts[8]) {
											spriteId = consts[177];
										} else {
											if (state != consts[0] && state != consts[32]) {
												if (state != consts[11] && state != consts[38]) {
													break mount;
												}
												SpriteRenderer.draw(g, armedFrames[bobFrame], spookFactor, spookTick - customY,
														consts[11], consts[19]);
												g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9],
														consts[9], consts[1], spookFactor - consts[52], leftEffectY[bobFrame],
														consts[1]);
												break mount;
											}
											spriteId = bobFrame == 0 ? consts[178] : consts[179];
										}
										SpriteRenderer.draw(g, spriteId, spookFactor, spookTick, consts[11], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor - consts[52], spookTick - consts[50], consts[1]);
									}
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] - modeDefault - customY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault
												- customY + nextOffsetY, consts[11], consts[19]);
							}
						} else if (direction == consts[0]) {
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[1], consts[1]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[180], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[181], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, altFrames[bobFrame], spookFactor, spookTick - customY, consts[1],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[182] : consts[183], spookFactor, spookTick,
										consts[1], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[1], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[1], consts[19]);
						} else {
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
											- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[11], consts[52]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[180], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[181], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, altFrames[bobFrame], spookFactor, spookTick - customY, consts[11],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[182] : consts[183], spookFactor, spookTick,
										consts[11], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[11], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[11], consts[19]);
						}
					}
				} else if (direction == consts[0]) {
					if (canAttack && !airborne && !airborne2) {
						if (weapon[consts[8]].template.kind == consts[77]) {
							if (weapon[consts[8]].score <= consts[0]) {
								SpriteRenderer.draw(g, consts[148], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[149], effectX, effectY, consts[11], consts[19]);
							}
						} else if (weapon[consts[8]].template.kind == consts[73]) {
							if (weapon[consts[8]].score <= consts[0]) {
								SpriteRenderer.draw(g, consts[184], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[185], effectX, effectY, consts[11], consts[19]);
							}
						}
					}
					if (wFrame != null) {
						// Facing consts[0] gives the overlay a different x for index 0, for index
						// consts[11] and for all other indices. The other facing uses one x for
						// every index.
						if (miniFrame == 0) {
							SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[45], spookTick - consts[47],
									consts[1], consts[50]);
						} else if (miniFrame != consts[0] && miniFrame == consts[11]) {
							SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[37], spookTick - consts[47],
									consts[1], consts[50]);
						} else {
							SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[49], spookTick - consts[47],
									consts[1], consts[50]);
						}
					}
					SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
									+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
									+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY,
							consts[1], consts[1]);
					SpriteRenderer.draw(g, weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[0]][consts[0]]
									+ weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[0]][consts[11]]
									+ weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetY,
							consts[1], consts[1]);
					// Outside state consts[11], paintEffect is drawn both behind the head and
					// again after the body. In state consts[11], drawFrame after the body replaces
					// both calls.
					if (state != consts[11]) {
						paintEffect(g, spookFactor + consts[14], spookTick - consts[11]);
					}
					SpriteRenderer.draw(g, headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[1]][consts[0]]
									+ headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[1]][consts[11]]
									+ headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetY,
							consts[1], consts[1]);
					SpriteRenderer.draw(g, bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[11]][consts[0]]
									+ bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[11]][consts[11]]
									+ bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetY,
							consts[1], consts[1]);
					if (state == consts[11]) {
						drawFrame(g, spookFactor - consts[45], spookTick - consts[11]);
						drawSprite(g, spookFactor + consts[14], spookTick - consts[0]);
					} else {
						paintEffect(g, spookFactor - consts[14], spookTick - consts[11]);
						drawSprite(g, spookFactor + consts[22], spookTick - consts[11]);
					}
				} else {
					if (canAttack && !airborne && !airborne2) {
						if (weapon[consts[8]].template.kind == consts[77]) {
							if (weapon[consts[8]].score <= 0) {
								SpriteRenderer.draw(g, consts[148], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[149], effectX, effectY, consts[11], consts[19]);
							}
						} else if (weapon[consts[8]].template.kind == consts[73]) {
							if (weapon[consts[8]].score <= 0) {
								SpriteRenderer.draw(g, consts[184], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[185], effectX, effectY, consts[11], consts[19]);
							}
						}
					}
					if (wFrame != null) {
						SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[14], spookTick - consts[47], consts[11],
								consts[50]);
					}
					// As in the mounted branches, this facing subtracts model and slot x offsets,
					// mirroring each layer around spookFactor.
					SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
									- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
									+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY,
							consts[11], consts[52]);
					SpriteRenderer.draw(g, weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[0]][consts[0]]
									- weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[0]][consts[11]]
									+ weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetY,
							consts[11], consts[52]);
					if (state != consts[11]) {
						paintEffect(g, spookFactor - consts[14], spookTick - consts[11]);
					}
					SpriteRenderer.draw(g, headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[1]][consts[0]]
									- headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[1]][consts[11]]
									+ headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetY,
							consts[11], consts[52]);
					SpriteRenderer.draw(g, bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[11]][consts[0]]
									- bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[11]][consts[11]]
									+ bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetY,
							consts[11], consts[52]);
					if (state == consts[11]) {
						drawFrame(g, spookFactor + consts[45], spookTick - consts[11]);
						drawSprite(g, spookFactor - consts[9], spookTick - consts[11]);
					} else {
						paintEffect(g, spookFactor + consts[30], spookTick - consts[11]);
						drawSprite(g, spookFactor - consts[14], spookTick - consts[11]);
					}
				}
			}
			// The picking marker is drawn last, so it sits above every other layer. It is reached
			// from every state, hidden or not, as long as nothing threw earlier.
			if (!isPicking) {
				return;
			}
			SpriteRenderer.draw(g, consts[186], spookFactor, spookTick, consts[1], consts[19]);
		} catch (Exception ex) {
			// a frame that fails to draw is skipped
		}
	}
}
